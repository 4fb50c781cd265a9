<#-- navigation.ftl: writes _xeweb_menu.js, the navigation tree of the first navigation file as
     nested [name, target page, style, children] entries. Access levels and run-if conditions
     wrap an entry in EMWEB_IF tags. -->
<#assign h = xLibHelper>
<#macro nodes list>
<#list list?filter(n -> h.isNavigationNodeCompileIf(n)) as n>
${h.checkAndPrintLevelTag(n)}${h.checkAndPrintRunIfTag(n)}
[ "${n.getName()?js_string}", "${n.getTarget()!""}", "${h.getStyle(n)!""}", [
<@nodes n.getNode()/>
] ],
${h.printRunIfEndTag(n)}${h.printLevelEndTag(n)}
</#list>
</#macro>
/* _xeweb_menu.js: the navigation menu "${navContainer.getTitle()?js_string}". */
var xeMenu = [
<@nodes navContainer.getNode()/>
];
