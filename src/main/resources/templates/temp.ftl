<#-- temp.ftl: the page template for a site without a layout. With a layout,
     PreviewGenerator.tempfile overwrites this file with html.ftl and the layout. -->
<#include "html.ftl">
