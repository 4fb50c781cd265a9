<#-- web_tree.ftl: writes tree.html, the navigation page: the tree of the navigation file, or the
     list of the pages when the site has none. Links open in the frame named "page". -->
<#assign h = xLibHelper>
<#macro nodes list>
<ul>
<#list list?filter(n -> h.isNavigationNodeCompileIf(n)) as n>
${h.checkAndPrintLevelTag(n)}${h.checkAndPrintRunIfTag(n)}
<li><#if n.getTarget()??><a href="${n.getTarget()}" target="page">${n.getName()}</a><#else>${n.getName()}</#if>
<#if n.getNode()?has_content><@nodes n.getNode()/></#if>
</li>
${h.printRunIfEndTag(n)}${h.printLevelEndTag(n)}
</#list>
</ul>
</#macro>
<html>
<head>
<title>${branding.getTitle()}</title>
</head>
<body>
<h3>${branding.getTitle()}</h3>
<#if navContainer??>
<@nodes navContainer.getNode()/>
<#else>
<ul>
<#list pages?filter(p -> h.isCompileIf(p)) as p>
<li><a href="${h.getThisPageName(p)}" target="page">${p.getTitle()}</a></li>
</#list>
</ul>
</#if>
</body>
</html>
