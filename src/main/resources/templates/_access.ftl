<#-- _access.ftl: writes _ACCESS, the access of each page compiled in. -->
<#list pages?filter(p -> xLibHelper.isCompileIf(p)) as p>
/${xLibHelper.getThisPageName(p)} ${xLibHelper.getAccessForPage(p)}
</#list>
