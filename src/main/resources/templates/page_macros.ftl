<#-- page_macros.ftl: the parts of an HTML page. html.ftl imports it as "brcm", and the layout
     placeholders [PAGE_CONTENTS] and [GLOBAL_BUTTONS] become calls of these macros. Access levels
     and run-if conditions become EMWEB_IF tags around the part they guard. -->
<#assign h = xLibHelper>

<#-- The page without a site layout: what the four layout placeholders stand for. -->
<#macro defaultLayout page>
<h1>${page.getTitle()}</h1>
<@printJsErrorMessages page/>
<@printArgHelpMessages page/>
<@printPageContents page/>
<@commonFormFields/>
<@paginationFields/>
<div class="buttons"><@printButtons page.getGroupList()/></div>
<p><a href="${h.getThisPageHelp(page)}" target="_blank">Help</a></p>
</#macro>

<#-- The messages of the validations that apply to each element, for the page script. -->
<#macro printJsErrorMessages page>
<script type="text/javascript">
var xeErrMsgs = {};
<#list page.getCompilationElemList() as e>
<#local errs = h.getElementValErrorList(e)?filter(err -> err??)>
<#if errs?has_content>
xeErrMsgs["${e.getXid()}"] = [ <#list errs as err>"${err.getOutput()?js_string}"<#sep>, </#list> ];
</#if>
</#list>
</script>
</#macro>

<#-- The argument help of the elements that have one: [text, arguments]. -->
<#macro printArgHelpMessages page>
<script type="text/javascript">
var xeArgHelp = {};
<#list page.getCompilationElemList()?filter(e -> e.getElement().getArghelp()??) as e>
xeArgHelp["${e.getXid()}"] = [ "${h.getArgHelp(e)?js_string}", "${h.getValMapArgs(e)?js_string}" ];
</#list>
</script>
</#macro>

<#macro printPageContents page>
<#list page.getGroupList()?filter(g -> h.isCompileIf(g)) as g>
<@tags g>
<div id="${h.getGroupDivName(g, g.getGroup().getId())}">
<h2>${g.getGroup().getHeading()}</h2>
<#list g.getNodeOrRepeatList() as c>
<#if h.isNodeCompileIf(c) && h.isNodeHtml(c)>
<@node c/>
<#elseif h.isRepeatCompileIf(c)>
<@repeat c/>
</#if>
</#list>
</div>
</@tags>
</#list>
</#macro>

<#macro commonFormFields>
<input type="hidden" name="xe_page" value="${page.getWebXmlName()}">
<input type="hidden" name="xe_submit" value="0">
</#macro>

<#-- Rows per page and page number of each table that has pagination. -->
<#macro paginationFields>
<#list page.getGroupList() as g>
<#list g.getNodeOrRepeatList()?filter(r -> h.isRepeatCompileIf(r) && r.getRepeat().getPaginationStylingID()??) as r>
<input type="hidden" name="${repeatId(r)}_rowsPerPage" value="${h.getPaginationDefaultRowsPerPage(r)?c}">
<input type="hidden" name="${repeatId(r)}_page" value="1">
</#list>
</#list>
</#macro>

<#-- The buttons shown once for the page when the branding displays buttons globally. -->
<#macro printButtons groups>
<#list groups as g>
<#list g.getNodeOrRepeatList() as c>
<#list h.isNode(c)?then(c.getButtonListForNode(), c.getButtonListForRepeat()) as b>
<#if h.isGlobalButtonCompileIf(b)><@button b/></#if>
</#list>
</#list>
</#list>
</#macro>

<#-- Wraps its content in the EMWEB_IF tags of x's access level and run-if condition. -->
<#macro tags x>${h.checkAndPrintLevelTag(x)}${h.checkAndPrintRunIfTag(x)}<#nested>${h.printRunIfEndTag(x)}${h.printLevelEndTag(x)}</#macro>

<#macro node n>
<#local rows>
<#list n.getElemList() as x>
<#if h.isElementHtmlCompileIf(x)>
<@tags x><tr<#if x.getControl() == "hidden"> style="display:none"</#if>><td>${x.getLabel()}</td><td><@control x x.getControl()/></td></tr></@tags>
<#elseif h.isInlineButtonCompileIf(x)>
<tr><td colspan="2"><@button x/></td></tr>
<#elseif h.isMessage(x)>
<tr><td colspan="2">${x.getMessage().getvalue()}</td></tr>
</#if>
</#list>
</#local>
<#if rows?trim?has_content>
<@tags n>
<table class="${h.getCssClass(n)}">
${rows}</table>
</@tags>
</#if>
</#macro>

<#-- A table: one header row and one row of controls, which the server repeats for each entry. -->
<#macro repeat r>
<#local cols = r.getElemList()?filter(x -> h.isElementHtmlCompileIf(x) && h.getRepeatElementControl(x) != "hidden")>
<@tags r>
<table id="${repeatId(r)}" class="${h.getCssClass(r)}">
<caption>${r.getRepeat().getHeading()}</caption>
<tr><#list cols as x><@tags x><th>${x.getLabel()}</th></@tags></#list></tr>
<tr><#list cols as x><@tags x><td><@control x h.getRepeatElementControl(x)/></td></@tags></#list></tr>
</table>
<#list r.getElemList()?filter(x -> h.isInlineButtonCompileIf(x)) as b><@button b/></#list>
</@tags>
</#macro>

<#-- The input of element e for control ctl; enumerations and row status give the options. -->
<#macro control e ctl>
<#local id = e.getXid()>
<#local size><#if h.getMaxLength(e)?has_content> maxlength="${h.getMaxLength(e)}"</#if></#local>
<#local options = (e.getXObj()??)?then(h.getEnumWebNames(e.getXObj()) + h.getRowStatusWebNames(e.getXObj()), [])>
<#switch ctl>
<#case "hidden"><input type="hidden" name="${id}" id="${id}"><#break>
<#case "label"><span id="${id}"></span><#break>
<#case "textarea"><textarea name="${id}" id="${id}"></textarea><#break>
<#case "textbox-passwd"><input type="password" name="${id}" id="${id}"${size}><#break>
<#case "combo">
<#case "combo-multiselect"><select name="${id}" id="${id}"<#if ctl == "combo-multiselect"> multiple</#if>><#list options as v><option value="${v}">${v}</option></#list></select><#break>
<#case "radio">
<#case "radio-left">
<#case "radio-none"><#list options as v><input type="radio" name="${id}" value="${v}">${v} </#list><#break>
<#case "checkbox">
<#case "checkbox-neg"><input type="checkbox" name="${id}" id="${id}"><#break>
<#case "file"><input type="file" name="${id}" id="${id}"><#break>
<#case "url"><a id="${id}" href="#"></a><#break>
<#case "image"><img id="${id}" alt=""><#break>
<#default><input type="text" name="${id}" id="${id}"${size}>
</#switch>
</#macro>

<#-- A button; its name is the form field the C handler tests (group_node_button). -->
<#macro button b>
<#local image = h.getButtonBaseImage(b)>
<@tags b><#if image?has_content><input type="image" name="${buttonId(b)}" src="${image}" alt="${h.getButtonLabel(b)}"><#else><input type="<#switch h.getButtonType(b)><#case "buttonSubmit">submit<#break><#case "buttonClear">reset<#break><#default>button</#switch>" name="${buttonId(b)}" value="${h.getButtonLabel(b)}" onclick="this.form.xe_submit.value='${h.getButtonSubmitFlag(b)}'"></#if></@tags>
</#macro>

<#function repeatId r>
<#return r.getGroup().getGroup().getId() + "_" + r.getRepeat().getId()>
</#function>

<#function buttonId b>
<#local p = b.getParent()>
<#return h.isNode(p)?then(p.getGroup().getGroup().getId() + "_" + p.getNode().getId(), repeatId(p)) + "_" + b.getButton().getId()>
</#function>
