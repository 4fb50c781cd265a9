<#-- _xe_switch_c.ftl: writes _xe_switch.c, which sends a get or set of an object id to that
     object's handler. -->
<#assign h = xLibHelper>
<#assign modules = allModules?filter(m -> h.isCompileIf(m))>
<#assign uiModules = allUiModules?filter(m -> h.isCompileIf(m))>
/* _xe_switch.c: calls the get or set handler of an object by its id. */
#include "xlib_rc.h"
<#list modules as m>
#include "_xe_${m.getModRef()}_obj.h"
</#list>
<#list uiModules as m>
#include "_xe_${m.getModRef()}_obj.h"
</#list>

xLibRC_t xeObjGet (void *wap, xLibU32_t oid, void *bufp)
{
  switch (oid)
  {
<#list modules as m>
<#list m.getObjects()?filter(o -> h.isCompileIf(o)) as o>
    case XOBJ_${o.getObjRef()}: return fpObjGet_${o.getObjRef()} (wap, bufp);
</#list>
</#list>
<#list uiModules as m>
<#list m.getObjects() as o>
    case XOBJ_${o.getObjRef()}: return fpObjGet_${o.getObjRef()} (wap, bufp);
</#list>
</#list>
    default: return XLIBRC_FAILURE;
  }
}

xLibRC_t xeObjSet (void *wap, xLibU32_t oid, void *bufp)
{
  switch (oid)
  {
<#list modules as m>
<#list m.getObjects()?filter(o -> h.isCompileIf(o) && o.getAccess() != "read-only") as o>
    case XOBJ_${o.getObjRef()}: return fpObjSet_${o.getObjRef()} (wap, bufp);
</#list>
</#list>
    default: return XLIBRC_FAILURE;
  }
}
