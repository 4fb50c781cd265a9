<#-- _xeobj_xtype_c.ftl: writes _xeobj_xtype.c, the table of the type ids declared in
     _xeobj_xtype.h (id, name, base type, option table). -->
/* _xeobj_xtype.c: every type id with its name, the base type it is built on and its options. */
#include "_xeobj_xtype.h"

xLibXTypeInfo_t xeXTypeTable[] = {
<#list allTypeList as t>
  { XLIB_DTYPE_${t.getName()}, "${t.getName()}", "${t.getName()}", NULL },
</#list>
<#list allUserType as t>
  { XLIB_UTYPE_${t.getName()}, "${t.getName()}", "${t.getModel()}", NULL },
</#list>
<#list allEnumList as t>
  { XLIB_ETYPE_${t.getName()}, "${t.getName()}", "enum", xeEnum_${t.getName()} },
</#list>
<#list allRefreshProfiles as t>
  { XLIB_ETYPE_${t.getId()}, "${t.getId()}", "enum", xeEnum_${t.getId()} },
</#list>
<#list allRowStatusProfiles as t>
  { XLIB_RTYPE_${t.getName()}, "${t.getName()}", "row-status", xeEnum_${t.getName()} },
</#list>
  { XLIB_XTYPE_LAST, NULL, NULL, NULL }
};
