<#-- js.ftl: writes _xe_<page>.js, the data the page's script works with: per element (keyed by
     its group_node_element id) the actions on other elements, the enumeration options, the
     functions bound to values, the pages to open, the values to copy, the values to ignore and
     the key-in check. -->
<#import "page_macros.ftl" as brcm>
<#assign h = xLibHelper>
<#assign radioGroups = h.getRadioGroupsArray(page)>
/* _xe_${page.getWebXmlName()}.js: page "${page.getTitle()?js_string}". */
var xePage = "${h.getThisPageName(page)}";
var xeRadioGroups = ${radioGroups?has_content?then(radioGroups, "[]")};
var xeShed = {};
var xeEnums = {};
var xeActs = {};
var xeTargets = {};
var xeCopy = {};
var xeValues = {};
var xeScopes = {};
var xeIgnore = {};
var xeKeyIn = {};
<#list page.getCompilationElemList() as e>
<#assign id = e.getXid()>
<#assign options = h.getUnDiscardedEnumOptions(e)>
<#assign shed = h.getShed(e, "xeShed[\"" + id + "\"]")>
<#assign ignore = h.getIgnoreValues(e)>
<#assign keyIn = h.getElementKeyinJS(e)>

/* ${id} */
<#if shed?has_content>
${shed}
</#if>
<#if options?has_content>
xeEnums["${id}"] = ${options};
</#if>
<#if ignore?has_content>
xeIgnore["${id}"] = ${ignore};
</#if>
<#if keyIn?has_content>
xeKeyIn["${id}"] = "${keyIn}";
</#if>
<#list h.getElementActionJS("xeActs", id, e) + h.getRedirectionTargets("xeTargets", id, e) + h.getCopyValuePairs("xeCopy", id, e) + h.getOptionValuePairs("xeValues", id, e) as s>
${s};
</#list>
</#list>
<#list page.getCompilationButtonList() as b>
<#assign id = brcm.buttonId(b)>
<#assign scope = h.getElementsInScopeOfButton(page, b)!"">
<#assign shed = h.getShed(b, "xeShed[\"" + id + "\"]")>

/* ${id} */
<#if shed?has_content>
${shed}
</#if>
<#if scope?has_content>
xeScopes["${id}"] = ${scope};
</#if>
<#list [h.getButtonActionJS("xeActs", id, b)]?filter(s -> s?has_content) + h.getRedirectionTargets("xeTargets", id, b) as s>
${s};
</#list>
</#list>
