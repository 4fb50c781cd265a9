<#-- _xesnmp_map_c.ftl: writes _xesnmp_map.c, the MIB objects the agent supports and the object
     each one maps to. -->
<#assign h = xLibHelper>
/* _xesnmp_map.c: ASN id to object id, for the ids the SNMP files list. */
#include "_xe_obj.h"

xLibSnmpMap_t xeSnmpMap[] = {
<#list allSnmpModules as m>
  /* module ${m.getModRef()} */
<#list m.getSnmpObjects()?filter(o -> h.isCompileIf(o) && catalog.getSnmpContainer().isAsnIdSupported(h.getSnmpId(o))) as o>
  { "${h.getSnmpId(o)}", XOBJ_${o.getObjRef()} },
</#list>
</#list>
  { NULL, 0 }
};
