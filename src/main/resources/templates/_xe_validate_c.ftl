<#-- _xe_validate_c.ftl: writes _xe_validate.c. Each validation is a tree of "and" and "or" groups
     of regular expressions; valCon.getNodes lists it in prefix order, and each group ends with an
     END entry. -->
/* _xe_validate.c: the regular expressions of each validation (kind, expression, error). */
#include "xlib_rc.h"
#include "_xe_validate.h"

<#list valList as v>
static xLibValNode_t xeVal_${v.getName()}[] = {
<#list valCon.getNodes(v) as n>
<#if valCon.isAnd(n)>
  { XLIB_VAL_AND, NULL, 0 },
<#elseif valCon.isOr(n)>
  { XLIB_VAL_OR, NULL, XLIBRC_${n.getError()} },
<#elseif valCon.isRegexpand(n)>
  { XLIB_VAL_REGEX, "${n.getvalue()?j_string}", XLIBRC_${n.getError()} },
<#elseif valCon.isRegexpor(n)>
  { XLIB_VAL_REGEX, "${n.getvalue()?j_string}", 0 },
<#else>
  { XLIB_VAL_END, NULL, 0 },
</#if>
</#list>
};

</#list>
xLibValTable_t xeValTable[] = {
<#list valList as v>
  { XVAL_${v.getName()}, xeVal_${v.getName()} },
</#list>
  { 0, NULL }
};
