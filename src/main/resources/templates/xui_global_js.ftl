<#-- xui_global_js.ftl: writes xui_global.js, the site-wide settings of the web styles and the
     branding: error display, colours, landing page, session timeout and the error maps. -->
<#assign h = xLibHelper>
<#assign errLevels = h.getErrLevelInfo()>
/* xui_global.js: site-wide settings. */
var xuiErrLevelInfo = ${errLevels?has_content?then(errLevels, "[]")};
var xuiErrorNameIsElementName = ${h.IsNameForErrorElementName()?c};
var xuiPromptForUnsavedChanges = "${h.ispromptForUnsavedChanges()}";
var xuiMouseRollOver = "${h.isMouserollOverRequired()!"no"}";
var xuiForeground = "${h.getForeground()}";
var xuiBackground = "${h.getBackground()}";
var xuiLandingPage = "${h.isLandingPageRequired()!"no"}";
var xuiDefaultPage = "${h.getDefaultPage()}";
var xuiCustomPage = "${h.getCustomPage()}";
var xuiSessionTimeout = "${h.getSessionTimeOut()}";
var xuiStartPage = "${h.getStartPage()}";
var xuiGlobalErrorMap = { <#list h.getGmapList() as m>"${m.getCode()}": "${m.getMCode()!""}"<#sep>, </#list> };
var xuiErrorMaps = {
<#list h.getErrmapList() as em>
  "${em.getId()}": { <#list em.getMap() as m>"${m.getCode()}": "${m.getMCode()!""}"<#sep>, </#list> }<#sep>,</#sep>
</#list>
};
