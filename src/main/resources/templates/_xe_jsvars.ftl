<#-- _xe_jsvars.ftl: writes _xe_jsvars.js, the site-wide values the page scripts read. -->
/* _xe_jsvars.js: site-wide values from the branding and the build. */
var xuiPreview = ${isThisPreview};
var xuiDebug = ${isThisDebug};
var xuiTitle = "${branding.getTitle()?js_string}";
var xuiProduct = "${((branding.getProduct().getName())!"")?js_string}";
var xuiLanguage = "${(branding.getLanguage().getOption())!""}";
var xuiHelpDisplay = "${(branding.getHelp().getDisplaymethod())!""}";
var xuiButtonDisplay = "${(branding.getButtons().getDisplaymethod())!""}";
var xuiErrorDisplay = "${(branding.getError().getDisplaymethod())!""}";
var xuiLiveUpdateObjects = [ <#list liveobject as o>"${o.getObjRef()}"<#sep>, </#list> ];
