<#-- emweb_macros.ftl: writes _xe_emweb_macros.html, which binds the access-level ids of
     <EMWEB_IF ID="XLIB_ACCESS_ALLOW_<condition>" VALUE="n"> to a C test, once for each condition
     the catalog's levels use. -->
<#assign h = xLibHelper>
<#if h.skipUniqNew("levelCondition")></#if>
<#list objCatelog.getLevelsContainer().getLevels() as l>
<#if h.skipUniq("levelCondition", l.getCondition()?upper_case)?has_content>
<EMWEB_MACRO ID="XLIB_ACCESS_ALLOW_${l.getCondition()?upper_case}" C="xLibWeb2AccessAllow (ewsContext, ${h.getConditionForLevel(l.getName())}, VALUE)"/>
</#if>
</#list>
