<#-- uiobj_stub.ftl: writes fpobj_<modRef>.c for a UI module that refers to catalog objects: its
     get handlers read the referred objects, its set handler writes those that can be set. -->
<#assign h = xLibHelper>
<#assign cipher = h.getCipherFunc(xuimod)>
<#assign decipher = h.getDecipherFunc(xuimod)>
/* fpobj_${uiModPrefix}.c: ${h.getDescr("Handlers", xuimod)} */
#include "xlib_rc.h"
#include "_xe_${uiModPrefix}_obj.h"
<#if h.skipUniqNew("include")></#if>
<#list h.getRefModules(xuimod) + h.getCompilationCopyToModules(xuimod) as m>
<#assign inc = h.skipUniq("include", m.getModRef())>
<#if inc?has_content>
#include "_xe_${inc}_obj.h"
</#if>
</#list>
<#list xuimod.getObjects() as o>

/* ${h.getDescr("Get", o)} */
xLibRC_t fpObjGet_${o.getObjRef()} (void *wap, void *bufp)
{
  xLibRC_t rc = XLIBRC_SUCCESS;
<#list xuimod.getRefObjects() as r>
  if (rc == XLIBRC_SUCCESS) rc = ${h.MaybeGetListHandler(xuimod, r)} (wap, bufp);
</#list>
<#if cipher?has_content>
  if (rc == XLIBRC_SUCCESS) rc = ${cipher} (bufp);
</#if>
  return rc;
}
</#list>
<#if xuimod.hasObjectsForSet()>

/* ${h.getDescr("Set", xuimod)} */
xLibRC_t fpObjSet_${uiModPrefix} (void *wap, void *bufp)
{
  xLibRC_t rc = XLIBRC_SUCCESS;
<#if decipher?has_content>
  rc = ${decipher} (bufp);
</#if>
<#list xuimod.getRefObjectsForSet() as r>
  if (rc == XLIBRC_SUCCESS) rc = fpObjSet_${r.getObjRef()} (wap, bufp);
</#list>
  return rc;
}
</#if>
