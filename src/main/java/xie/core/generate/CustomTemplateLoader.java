/*
 * Resolves template names to URLs inside a classpath directory set at construction, folding "_en"
 * variants onto the default ".ftl" template and choosing a jar: or file: URL from that directory's
 * resource path.
 */
package xie.core.generate;

import freemarker.cache.ClassTemplateLoader;

import java.net.MalformedURLException;
import java.net.URL;

class CustomTemplateLoader extends ClassTemplateLoader {

    String dir;

    public CustomTemplateLoader(String dir) {
        this.dir=dir;
    }

    /** 
     * 重载获取文件url
     *  重新设置调用路径,按类路径下的目录解析模板
     */
    public URL getURL(String name) {
    	URL url = null;

    	try {
    		// 去掉语言后缀，统一使用默认模板
    		if(name.indexOf("_en")!=-1) name = name.substring(0,name.indexOf("_en"))+".ftl";
    		if (this.getClass().getClassLoader().getResource(dir).getFile().indexOf(".jar") != -1)
    			url = new URL("jar:"+this.getClass().getClassLoader().getResource(dir).getFile()+"/"+name);
    		if (this.getClass().getClassLoader().getResource(dir).getFile().indexOf("file:") == -1)
    			url = new URL("file:"+this.getClass().getClassLoader().getResource(dir).getFile()+"/"+name);

    	} catch (MalformedURLException e) {
    		System.out.println(e);
    	}
    	// Null when building the URL fails or neither branch matched.
    	return url;
    }

    
}
