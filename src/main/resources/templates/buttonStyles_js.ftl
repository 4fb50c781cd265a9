<#-- buttonStyles_js.ftl: writes _xe_buttonStyles.js from the button styles of the site's web
     styles ("buttons" is the styles container). -->
/* _xe_buttonStyles.js: the button styles, by button type. */
var xeButtonStyles = {
<#list buttons.getButtonStylesList() as b>
  "${b.getType()}": { name: "${b.getName()?js_string}", label: "${b.getLabel()?js_string}", style: "${b.getStyle()}", baseImage: "${(b.getBaseImage()!"")?js_string}", mouseoverImage: "${(b.getMouseoverImage()!"")?js_string}", mousepressedImage: "${(b.getMousepressedImage()!"")?js_string}", disabledImage: "${(b.getDisabledImage()!"")?js_string}" }<#sep>,</#sep>
</#list>
};
