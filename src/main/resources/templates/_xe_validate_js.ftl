<#-- _xe_validate_js.ftl: writes _xe_validate.js, the validations of _xe_validate.c for the
     browser, and the messages of the error codes. -->
/* _xe_validate.js: each validation as a prefix list of ["and"], ["or", error],
   ["re", expression, error] and ["end"] entries. */
var xeValidations = {
<#list valList as v>
  "${v.getName()}": [ <#list valCon.getNodes(v) as n><#if valCon.isAnd(n)>["and"]<#elseif valCon.isOr(n)>["or", "${n.getError()}"]<#elseif valCon.isRegexpand(n)>["re", "${n.getvalue()?js_string}", "${n.getError()}"]<#elseif valCon.isRegexpor(n)>["re", "${n.getvalue()?js_string}", ""]<#else>["end"]</#if><#sep>, </#list> ]<#sep>,</#sep>
</#list>
};

var xeErrors = {
<#list errors as e>
  "${e.getName()}": "${e.getOutput()?js_string}"<#sep>,</#sep>
</#list>
};
