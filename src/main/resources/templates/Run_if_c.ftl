<#-- Run_if_c.ftl: writes _xeweb_run_if.c, each run-if condition as a C function of the same name.
     The CLI code calls it as "if (name ())" and _xe_run_if.html binds the pages' EMWEB_IF ids to
     it. A function is true when each of its groups is: an and-group needs all its conditions, an
     or-group one of them. -->
<#assign c = ifDefCon>
/* _xeweb_run_if.c: the run-if conditions. */
<#list runIfList as r>

int ${r.getName()} (void)
{
  return <#list r.getRunIfAndOrRunIfOr() as g>(<#list c.getRunUseList(g) as u><#assign cond = c.getRunCond(u.getCond())!>${cond?has_content?then(cond.getFunc() + " (" + cond.getArg() + ")", "0")}<#sep> ${c.isRunAnd(g)?then("&&", "||")} </#list>)<#sep> && </#list>;
}
</#list>
