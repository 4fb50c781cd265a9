<#-- utcli.ftl: writes _xe_utcli.c (only with XIE_ENV_GENERATE_UT_CLI): a unit-test command for
     every object compiled in, to get or set it by name. -->
<#assign h = xLibHelper>
/* _xe_utcli.c: unit-test CLI commands, one per object. */
#include "_xe_obj.h"
#include "_xeobj_xtype.h"

void xeUtCliBuild (void *wap)
{
<#list allModules?filter(m -> h.isCompileIf(m)) as m>
<#list m.getObjects()?filter(o -> h.isCompileIf(o)) as o>
  xLibUtCliObjAdd (wap, "${o.getObjRef()}", XOBJ_${o.getObjRef()}, ${h.getObjTypeName(o)}, ${(o.getAccess() != "read-only")?string("1", "0")});
</#list>
</#list>
}
