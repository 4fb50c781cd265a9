<#-- stub2.ftl: writes stubs/fpobj_<category><module>.c, stand-in handlers of a module that keep
     each object's value in a static variable (types and copy macros from xObject.buildStubVars). -->
<#assign h = xLibHelper>
/* fpobj_${objPrefix}.c: stub handlers of module ${module.getName()}. */
#include "xlib_rc.h"
#include "_xe_${objPrefix}_obj.h"
<#list module.getObjects()?filter(o -> h.isCompileIf(o)) as o>
<#assign v = o.getObjRef() + "_value">

/* ${h.getDescription(o)} */
static ${o.getStubVarType()} ${v};

xLibRC_t fpObjGet_${o.getObjRef()} (void *wap, void *bufp)
{
  return xLibBufDataSet (bufp, (char *) ${o.getStubVarPrefix()}${v}, ${o.getStubVarSize(v)});
}
<#if o.getAccess() != "read-only">

xLibRC_t fpObjSet_${o.getObjRef()} (void *wap, void *bufp)
{
  if (${o.getStubVarCmp()} (${o.getStubVarPrefix()}${v}, bufp) != 0)
  {
    ${o.getStubVarCpy()} (${o.getStubVarPrefix()}${v}, bufp);
  }
  return XLIBRC_SUCCESS;
}
</#if>
</#list>
