<#-- cli.ftl: writes _xe_cli.c, the code that builds the CLI command tree of the catalog's CLI
     files: modes, then each token with its children and actions. Run-if conditions become
     "if (cond ()) { ... }" around a token or element. -->
<#assign h = xLibHelper>
<#macro token t>
<#if h.isCliTokenCompileIf(t)>
  ${h.checkAndPrintRunIfStartTag(t)}xLibCli2TokenAdd (wap, "${t.getName()}", "${t.getHelp()?j_string}", <#if t.getArgobj()??>${h.getObjRef(t)}, ${h.getObjType(t)}<#else>0, 0</#if>, ${h.getCliLevel(t.getLevel())});
<#assign validations = (t.getArgobj()??)?then(h.cliObjUIEleValSet(h.getXobjForName(t.getArgobj())), "")>
<#if validations?has_content>
  ${validations}
</#if>
<#if t.getErrorMap()??>
  ${h.checkAndPrintErrorMapSetFuncForCLI(t)}
</#if>
<#if t.getTokenGroup()??>
  xLibCli2TokenGroupUse (wap, "${t.getTokenGroup()}");
</#if>
<#list t.getTokenOrAction() as c>
<#if h.isToken(c)><@token c/><#elseif h.isAction(c)><@action c/></#if>
</#list>
  xLibCli2TokenEnd (wap);${h.checkAndPrintRunIfEndTag(t)}
</#if>
</#macro>
<#macro action a>
  xLibCli2ActionAdd (wap, "${a.getType()}", "${(a.getHeading()!"")?j_string}", "${a.getTargetMode()!""}", ${h.getPrintFunc(a)});
<#list a.getElementOrPromptOrPagination()?filter(e -> h.isCliTokenCompileIf(e)) as e>
  ${h.checkAndPrintRunIfStartTag(e)}xLibCli2ElementAdd (wap, ${h.getObjRef(e)}, ${h.getObjType(e)}, "${h.getElemName(e)?j_string}", ${h.getElemKeyFlag(e)}0, ${h.getCliLevel(e.getLevel())});<#if e.getErrorMap()??>${h.checkAndPrintErrorMapSetFuncForCLI(e)}</#if>${h.checkAndPrintRunIfEndTag(e)}
</#list>
</#macro>
/* _xe_cli.c: builds the CLI command tree. */
#include "xlib_rc.h"
#include "_xe_obj.h"
#include "_xeobj_xtype.h"

void xeCliTreeBuild (void *wap)
{
  xLibCli2DefaultsSet (wap, "${h.getDefaultCliMode()}", "${h.getDefaultCliPrompt()?j_string}", ${h.getDefaultCliLevel()!"0"});
<#list catalog.getCliContainer().getCliXmlFileList() as f>
<#list f.getFastPath().getClixml().getTokensContainerOrModeOrTokenGroup() as item>
<#if h.isMode(item)>
  xLibCli2ModeAdd (wap, "${item.getName()}");
<#elseif h.isTokens(item)>

  /* commands of mode ${item.getModes()} */
  xLibCli2ModeSelect (wap, "${item.getModes()}");
<#list item.getToken() as t><@token t/></#list>
<#else>

  /* token group ${item.getName()} */
  xLibCli2TokenGroupAdd (wap, "${item.getName()}");
<#list item.getToken() as t><@token t/></#list>
  xLibCli2TokenGroupEnd (wap);
</#if>
</#list>
</#list>
}
