<#-- _xeweb_form2.ftl: writes _xeweb_<page>.c, the C handlers of one page's form. serve reads the
     values the page shows; submit stores the values in the scope of the button pressed. Every
     xLibWeb2 call is also reported to codeFlowReport, which keeps the largest number of keys and
     objects one call adds (see _xe_constants.h). -->
<#import "page_macros.ftl" as brcm>
<#assign h = xLibHelper>
<#assign file = "_xeweb_" + page.getWebXmlName() + ".c">
<#assign groups = page.getGroupList()?filter(g -> h.isCompileIf(g))>

<#macro call fn args="">
<#local ignored = h.codeFlowReport(fn, file)>
  ${fn} (wap${args});
</#macro>

<#function objRef e>
<#return "XOBJ_" + (e.getXObj()??)?then(e.getXObj().getObjRef(), e.getXuiObj().getObjRef())>
</#function>

<#macro keys owner>
<#list h.prepareFinalKeyListWebPage(owner) as k>
<@call "xLibWeb2AddKey" ", ${objRef(k)}, \"${k.getXid()}\""/>
</#list>
</#macro>

<#macro objects elems>
<#list elems?filter(e -> h.isElementCompileIf(e)) as e>
<#if h.isPrivate(e)>
<@call "xLibWeb2AddPrivObj" ", ${h.getCookieCount(e)?c}, \"${e.getXid()}\", ${h.getObjTypeName(e)}"/>
<#elseif h.isPseudoKey(e)>
<@call "xLibWeb2AddPseudoKeyObj" ", ${objRef(e)}, XOBJ_${h.findCompilationKeyObjNameForPseudoKey(e)}, \"${e.getXid()}\""/>
<#elseif !h.isKey(e)>
<@call "xLibWeb2AddObj" ", ${objRef(e)}, \"${e.getXid()}\""/>
</#if>
</#list>
</#macro>
/* ${file}: form handlers of page "${page.getTitle()}". */
#include "xlib_rc.h"
#include "_xe_obj.h"
#include "_xeobj_xtype.h"
#include "_xe_constants.h"

void xeWeb_${page.getWebXmlName()}_serve (void *wap)
{
<#assign ignored = h.codeFlowReport("form_start", file)>
<@keys owner=page/>
<#list groups as g><#list g.getNodeOrRepeatList()?filter(n -> h.isNodeCompileIf(n)) as n>
<@objects n.getElemList()/>
</#list></#list>
<@call "xLibWeb2Get"/>
<#list groups as g><#list g.getNodeOrRepeatList()?filter(r -> h.isRepeatCompileIf(r)) as r>

  /* table ${brcm.repeatId(r)} */
<@keys owner=r/>
<@objects r.getElemList()/>
<@call "xLibWeb2RepeatGet" ", ${h.getRepeatIndex(r)?c}"/>
</#list></#list>
<@call "xLibWeb2FinishServe"/>
}

void xeWeb_${page.getWebXmlName()}_submit (void *wap, ${h.getWebFormName(page)}_form_t *form)
{
<#assign ignored = h.codeFlowReport("form_start", file)>
<#list page.getCompilationButtonList() as b>
<#switch b.getButton().getScope()>
<#case "node"><#assign parts = [h.getNodeForScopedButton(page, b)]><#break>
<#case "group"><#assign parts = h.getGroupForScopedButton(page, b).getNodeOrRepeatList()><#break>
<#default><#assign parts = []><#list groups as g><#assign parts = parts + g.getNodeOrRepeatList()></#list>
</#switch>

  /* button ${brcm.buttonId(b)}, scope ${b.getButton().getScope()} */
  ${h.printCheckScopeButton(page, b)}
  {
<@keys owner=page/>
<#list parts?filter(n -> h.isNodeCompileIf(n)) as n>
<@objects n.getElemList()?filter(e -> h.isElementCompileIf(e) && h.isGenerateSubmitHandler(e))/>
</#list>
<@call "xLibWeb2Set"/>
<#list parts?filter(r -> h.isRepeatEditableCompileIf(r)) as r>
<@keys owner=r/>
<@objects r.getElemList()?filter(e -> h.isElementCompileIf(e) && h.isGenerateSubmitHandler(e))/>
<@call "xLibWeb2RepeatSet" ", ${h.getRepeatIndex(r)?c}"/>
</#list>
  }
</#list>
<@call "xLibWeb2FinishSubmit"/>
}
