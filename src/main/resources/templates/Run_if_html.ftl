<#-- Run_if_html.ftl: writes _xe_run_if.html, which binds each id of <EMWEB_IF ID="name"> in the
     pages to the C function of the same name in _xeweb_run_if.c. -->
<#list runIfList as r>
<EMWEB_MACRO ID="${r.getName()}" C="${r.getName()} ()"/>
</#list>
