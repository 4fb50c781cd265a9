<#-- xlib.ftl: the object, type and header files. PreviewGenerator applies it once for each of
     these files and says which one in FtlAction. Objects are named XOBJ_<category><module>_<name>;
     their ids are the OIDs xLibHelper stamped. -->
<#assign h = xLibHelper>
<#switch FtlAction>

<#case "xeModObjDump">
# obj.dump: the objects compiled in (reference, OID, type, access, label)
<#list allModules?filter(m -> h.isCompileIf(m)) as m>
module ${m.getModRef()} ${m.getOid()}
<#list m.getObjects()?filter(o -> h.isCompileIf(o)) as o>
  ${o.getObjRef()} ${o.getOid()} ${h.getObjTypeName(o)} ${o.getAccess()} "${o.getLabel()}"
</#list>
</#list>
<#break>

<#case "xeModObjDumpComplete">
# _xecompleteobj.dump: every object, compiled in or not (reference, OID, type, access, compiled, depends, description)
<#list allModules as m>
module ${m.getModRef()} ${m.getOid()} compiled=${h.isCompileIf(m)?string("yes", "no")} file=${h.getXmlFile(m)}
<#list m.getObjects() as o>
  ${o.getObjRef()} ${o.getOid()} ${h.getObjTypeName(o)} ${o.getAccess()} compiled=${h.isCompileIf(o)?string("yes", "no")} depends=${o.getObj().getDepends()!"-"} ${h.getDescription(o)}
</#list>
</#list>
<#list allUiModules as m>
uimodule ${m.getModRef()} ${m.getOid()!"-"} compiled=${h.isCompileIf(m)?string("yes", "no")}
<#list m.getObjects() as o>
  ${o.getObjRef()} ${o.getOid()!"-"} ${h.getObjTypeName(o)} ${o.getAccess()}
</#list>
</#list>
<#break>

<#case "xeSnmpMap">
# _xesnmp_map.mib2c: the MIB objects (ASN id) and the object each one maps to
<#list allSnmpModules as m>
<#list m.getSnmpObjects()?filter(o -> h.isCompileIf(o)) as o>
${h.getSnmpId(o)} XOBJ_${o.getObjRef()} ${h.getObjTypeName(o)} ${o.getAccess()}
</#list>
</#list>
<#break>

<#case "xLibRcHdr">
/* xlib_rc.h: return codes, one per error code; _xe_nls.c maps each one to its message. */
#ifndef _XLIB_RC_H
#define _XLIB_RC_H

#define XLIBRC_SUCCESS 0
#define XLIBRC_FAILURE 1
<#list errors as e>
#define XLIBRC_${e.getName()} ${(e?counter + 1)?c}
</#list>

#endif
<#break>

<#case "xeObjHdr">
/* _xe_obj.h: the ids of the modules and objects compiled in. */
#ifndef _XE_OBJ_H
#define _XE_OBJ_H

<#list allModules?filter(m -> h.isCompileIf(m)) as m>
#define XMOD_${m.getModRef()} ${m.getOid()}
<#list m.getObjects()?filter(o -> h.isCompileIf(o)) as o>
#define XOBJ_${o.getObjRef()} ${h.getOid(o)}
</#list>
</#list>
<#list allUiModules?filter(m -> h.isCompileIf(m)) as m>
#define XMOD_${m.getModRef()} ${m.getOid()}
<#list m.getObjects() as o>
#define XOBJ_${o.getObjRef()} ${h.getOid(o)}
</#list>
</#list>

#endif
<#break>

<#case "xeObjEnumSrc">
/* _xeobj_enum.c: the options of each enumeration, row status profile and refresh profile
   (value, CLI name, web name). */
#include "_xeobj_xtype.h"

<#list allEnumList as en>
xLibEnumOption_t xeEnum_${en.getName()}[] = {
<#list en.getOption()?filter(op -> h.isEnumOptionCompileIf(op)) as op>
  { ${op.getMacro()}, ${h.getEnumOptCliNameQuoted(op)}, ${h.getEnumOptWebNameQuoted(op)} },
</#list>
  { 0, NULL, NULL }
};

</#list>
<#list allRowStatusProfiles as rs>
xLibEnumOption_t xeEnum_${rs.getName()}[] = {
<#list rs.getRowStatusOption()?filter(op -> h.isRowStatusOptionCompileIf(op)) as op>
  { ${op.getMacro()}, ${h.getEnumOptCliNameQuoted(op)}, ${h.getEnumOptWebNameQuoted(op)} },
</#list>
  { 0, NULL, NULL }
};

</#list>
<#list allRefreshProfiles as rp>
xLibEnumOption_t xeEnum_${rp.getId()}[] = {
<#list rp.getRefreshProfileOption() as op>
  { ${op.getRefreshRate()}, "${op.getName()}", "${op.getName()}" },
</#list>
  { 0, NULL, NULL }
};

</#list>
<#break>

<#case "xeObjEnumJs">
/* _xeobj_enum.js: the web names of the options of each enumeration and row status profile. */
var xeEnumOptions = {
<#list allEnumList as en>
  "${en.getName()}": [ <#list en.getOption()?filter(op -> h.isEnumOptionCompileIf(op)) as op>${h.getEnumOptWebNameQuoted(op)}<#sep>, </#list> ],
</#list>
<#list allRowStatusProfiles as rs>
  "${rs.getName()}": [ <#list rs.getRowStatusOption()?filter(op -> h.isRowStatusOptionCompileIf(op)) as op>${h.getEnumOptWebNameQuoted(op)}<#sep>, </#list> ],
</#list>
};
<#break>

<#case "xeRefreshProfiles">
/* _xeobj_refresh_profiles.js: each refresh profile as [name, rate in seconds, type] options. */
var xeRefreshProfiles = {
<#list allRefreshProfiles as rp>
  "${rp.getId()}": [ <#list rp.getRefreshProfileOption() as op>[ "${op.getName()}", ${op.getRefreshRate()}, "${op.getType()}" ]<#sep>, </#list> ]<#sep>,</#sep>
</#list>
};
<#break>

<#case "xeObjXTypeHdr">
/* _xeobj_xtype.h: the type ids the objects refer to (standard, user, enumeration, row status). */
#ifndef _XEOBJ_XTYPE_H
#define _XEOBJ_XTYPE_H

typedef enum
{
<#list allTypeList as t>
  XLIB_DTYPE_${t.getName()},
</#list>
<#list allUserType as t>
  XLIB_UTYPE_${t.getName()},
</#list>
<#list allEnumList as t>
  XLIB_ETYPE_${t.getName()},
</#list>
<#list allRefreshProfiles as t>
  XLIB_ETYPE_${t.getId()},
</#list>
<#list allRowStatusProfiles as t>
  XLIB_RTYPE_${t.getName()},
</#list>
  XLIB_XTYPE_LAST
} xLibXType_t;

<#list allEnumList as t>
extern xLibEnumOption_t xeEnum_${t.getName()}[];
</#list>
<#list allRefreshProfiles as t>
extern xLibEnumOption_t xeEnum_${t.getId()}[];
</#list>
<#list allRowStatusProfiles as t>
extern xLibEnumOption_t xeEnum_${t.getName()}[];
</#list>

#endif
<#break>

<#case "xeObjRangeSrc">
/* _xe_range.c: minimum, maximum and default of the objects that have any (object, min, max, default). */
#include "_xe_obj.h"

xLibObjRange_t xeObjRangeTable[] = {
<#list allModules?filter(m -> h.isCompileIf(m)) as m>
<#list m.getObjects()?filter(o -> h.isCompileIf(o)) as o>
<#if (h.getObjMin(o) + h.getObjMax(o) + h.getObjDefault(o))?has_content>
  { XOBJ_${o.getObjRef()}, "${h.getObjMin(o)?j_string}", "${h.getObjMax(o)?j_string}", "${h.getObjDefault(o)?j_string}" },
</#if>
</#list>
</#list>
  { 0, NULL, NULL, NULL }
};
<#break>

<#case "xeRegisterSrc">
/* _xe_register.c: registers every object compiled in (id, type, access, key, label token). */
#include "_xe_obj.h"
#include "_xeobj_xtype.h"

void xeObjRegister (void)
{
<#list allModules?filter(m -> h.isCompileIf(m)) as m>
  /* module ${m.getModRef()} */
<#list m.getObjects()?filter(o -> h.isCompileIf(o)) as o>
  xLibObjRegister (XOBJ_${o.getObjRef()}, ${h.getObjTypeName(o)}, "${o.getAccess()}", ${o.isKey()?string("1", "0")}, ${mapTokenContainer.getObjValue(o.getObjRef())!"0"});
</#list>
</#list>
<#list allUiModules?filter(m -> h.isCompileIf(m)) as m>
  /* UI module ${m.getModRef()} */
<#list m.getObjects() as o>
  xLibObjRegister (XOBJ_${o.getObjRef()}, ${h.getObjTypeName(o)}, "${o.getAccess()}", ${o.isKey()?string("1", "0")}, ${mapTokenContainer.getUiObjValue(o.getObjRef())!"0"});
</#list>
</#list>
}
<#break>

<#case "xeValidateHdr">
/* _xe_validate.h: the ids of the validations (see _xe_validate.c). */
#ifndef _XE_VALIDATE_H
#define _XE_VALIDATE_H

<#list valList as v>
#define XVAL_${v.getName()} ${mapTokenContainer.getValidationsValue(v.getName())}
</#list>

#endif
<#break>

<#case "xeConstants">
/* _xe_constants.h: sizes the generated code needs; the key and object counts are the largest
   of any page form. */
#ifndef _XE_CONSTANTS_H
#define _XE_CONSTANTS_H

#define XLIB_MAX_KEY_COUNT ${h.xLibMaxKeyCountGet()?c}
#define XLIB_MAX_OBJ_COUNT ${h.xLibMaxObjCountGet()?c}
#define XLIB_NLS_STRING_COUNT ${mapTokenContainer.getStrKeyList()?size?c}

#endif
<#break>

<#case "mergedXuiJS">
/* xui.js: the site-wide scripts in one file. */
<#list ["xui_global.js", "_xe_jsvars.js", "_xeobj_enum.js", "_xeobj_refresh_profiles.js", "_xe_validate.js", "_xe_buttonStyles.js", "_xeweb_menu.js"] as f>

/* ${f} */
${xLibHelper.getFileContent(JSDir + f)}
</#list>
<#break>

<#case "xeModObjHdr">
/* _xe_${objPrefix}_obj.h: the handlers of module ${module.getName()} (${h.getXmlFile(module)}). */
#ifndef _XE_${objPrefix}_OBJ_H
#define _XE_${objPrefix}_OBJ_H

#include "_xe_obj.h"

<#list module.getObjects()?filter(o -> h.isCompileIf(o)) as o>
/* ${h.getDescription(o)} */
xLibRC_t fpObjGet_${o.getObjRef()} (void *wap, void *bufp);
<#if o.getAccess() != "read-only">
xLibRC_t fpObjSet_${o.getObjRef()} (void *wap, void *bufp);
</#if>
</#list>

#endif
<#break>

<#case "xeUiModObjHdr">
/* _xe_${uiModPrefix}_obj.h: the handlers of UI module ${xuimod.getName()}. */
#ifndef _XE_${uiModPrefix}_OBJ_H
#define _XE_${uiModPrefix}_OBJ_H

#include "_xe_obj.h"

<#list xuimod.getObjects() as o>
/* ${h.getDescr("Get", o)} */
xLibRC_t fpObjGet_${o.getObjRef()} (void *wap, void *bufp);
</#list>
<#if xuimod.hasObjectsForSet()>
/* ${h.getDescr("Set", xuimod)} */
xLibRC_t fpObjSet_${uiModPrefix} (void *wap, void *bufp);
</#if>

#endif
<#break>

</#switch>
