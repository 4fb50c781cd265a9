<#-- html.ftl: the HTML page of one web page. PreviewGenerator.tempfile copies it to temp.ftl and
     puts the site's layout in place of the CUSTOM LAYOUT line; a site without a layout uses the
     default layout that follows the marker on that line. -->
<#import "page_macros.ftl" as brcm>
<html>
<head>
<title>${page.getTitle()}</title>
<script type="text/javascript" src="scripts/xui.js"></script>
<script type="text/javascript" src="scripts/_xe_${page.getWebXmlName()}.js"></script>
</head>
<body>
${xLibHelper.checkAndPrintLevelTag(page)}${xLibHelper.checkAndPrintRunIfTag(page)}
<form name="${xLibHelper.getWebFormName(page)}" method="post" action="${xLibHelper.getThisPageName(page)}">
<#--CUSTOM LAYOUT--><@brcm.defaultLayout page/>
</form>
${xLibHelper.printRunIfEndTag(page)}${xLibHelper.printLevelEndTag(page)}
</body>
</html>
