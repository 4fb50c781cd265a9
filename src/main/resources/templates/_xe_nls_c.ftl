<#-- _xe_nls_c.ftl: writes _xe_nls.c from the tokens the MapTokenContainer handed out: every
     string by its token, and the token of each object label and error message. -->
<#assign t = mapTokenContainer>
/* _xe_nls.c: the strings of the pages and code, by token (xLibOEMStringGet). */
#include "xlib_rc.h"
#include "_xe_obj.h"

xLibNlsString_t xeNlsStrings[] = {
<#list t.getStrKeyList() as s>
  { ${t.getStrValue(s)}, "${s?j_string}" },
</#list>
  { 0, NULL }
};

/* object and UI object labels */
xLibNlsMap_t xeNlsObjLabels[] = {
<#list t.getObjKeyList() as k>
  { XOBJ_${k}, ${t.getObjValue(k)} },
</#list>
<#list t.getUiObjKeyList() as k>
  { XOBJ_${k}, ${t.getUiObjValue(k)} },
</#list>
  { 0, 0 }
};

/* error messages */
xLibNlsMap_t xeNlsErrors[] = {
<#list t.getErrOutputKeyList() as k>
  { XLIBRC_${k}, ${t.getErrOutputValue(k)} },
</#list>
  { 0, 0 }
};
