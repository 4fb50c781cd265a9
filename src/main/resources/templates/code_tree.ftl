<#-- code_tree.ftl: writes code.html (preview only), links to the C sources the preview put in
     obj.tmp: the site-wide files, one form handler per page and the files of each module. -->
<#assign h = xLibHelper>
<html>
<head>
<title>Generated code</title>
</head>
<body>
<h3>Generated code</h3>
<ul>
<#list ["xlib_rc.h", "_xe_obj.h", "_xeobj_xtype.h", "_xeobj_xtype.c", "_xeobj_enum.c", "_xe_range.c", "_xe_register.c", "_xe_switch.c", "_xesnmp_map.c", "_xe_validate.h", "_xe_validate.c", "_xe_cli.c", "_xe_nls.c", "_xe_constants.h", "_xeweb_run_if.c", "obj.dump", "_xecompleteobj.dump", "_xesnmp_map.mib2c"] as f>
<li><a href="obj.tmp/${f}">${f}</a></li>
</#list>
</ul>
<h4>Pages</h4>
<ul>
<#list pages?filter(p -> h.isCompileIf(p)) as p>
<li><a href="obj.tmp/_xeweb_${p.getWebXmlName()}.c">_xeweb_${p.getWebXmlName()}.c</a></li>
</#list>
</ul>
<h4>Modules</h4>
<ul>
<#list objCatelog.getObjContainer().getModuleList()?filter(m -> h.isCompileIf(m)) as m>
<li><a href="obj.tmp/_xe_${m.getModRef()}_obj.h">_xe_${m.getModRef()}_obj.h</a>, <a href="obj.tmp/stubs/fpobj_${m.getModRef()}.c">fpobj_${m.getModRef()}.c</a></li>
</#list>
<#list objCatelog.getUiObjContainer().getuiModuleList()?filter(m -> h.isCompileIf(m)) as m>
<li><a href="obj.tmp/_xe_${m.getModRef()}_obj.h">_xe_${m.getModRef()}_obj.h</a><#if m.hasReferences()>, <a href="obj.tmp/fpobj_${m.getModRef()}.c">fpobj_${m.getModRef()}.c</a></#if></li>
</#list>
</ul>
</body>
</html>
