// Stand-in for the host IDE's extension registry: it reads every META-INF/extension.xml on the class path once.
package javax.ide.extension;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ide.util.MetaClass;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jdeveloper.deploy.DeployAddin;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Registers the hook handlers of all manifests, starts each hook for its elements, then starts
 * the add-ins.
 */
public class ExtensionRegistry {
    private static ExtensionRegistry registry;

    private final Map<ElementName, ExtensionHook> hooks = new HashMap<ElementName, ExtensionHook>();
    private final ClassLoader loader;

    private ExtensionRegistry(ClassLoader loader) {
        this.loader = loader;
    }

    public static synchronized ExtensionRegistry getExtensionRegistry() {
        if (registry == null) {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            registry = new ExtensionRegistry(cl != null ? cl : ExtensionRegistry.class.getClassLoader());
            try {
                registry.load();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read the extension manifests", e);
            }
        }
        return registry;
    }

    public ExtensionHook getHook(ElementName name) {
        return hooks.get(name);
    }

    private void load() throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        List<Element> manifests = new ArrayList<Element>();
        for (URL url : Collections.list(loader.getResources("META-INF/extension.xml"))) {
            manifests.add(dbf.newDocumentBuilder().parse(url.toString()).getDocumentElement());
        }
        for (Element m : manifests) {
            for (Element h : elements(m.getElementsByTagNameNS("*", "hook-handler"))) {
                hooks.put(new ElementName(h.getAttribute("namespace"), h.getAttribute("tag-name")),
                          (ExtensionHook) newInstance(h.getAttribute("handler-class")));
            }
        }
        for (Element m : manifests) {
            for (Element hooksElement : elements(m.getElementsByTagNameNS("*", "hooks"))) {
                for (Element e : elements(hooksElement.getChildNodes())) {
                    ExtensionHook hook = hooks.get(nameOf(e));
                    if (hook != null) {
                        start(hook, e);
                    }
                }
            }
        }
        for (Element m : manifests) {
            for (Element a : elements(m.getElementsByTagNameNS("*", "addin"))) {
                ((DeployAddin) newInstance(a.getTextContent().trim())).startup();
            }
        }
    }

    /** Starts the hook, then hands each child element to the visitor registered for its name. */
    private void start(ExtensionHook hook, Element element) {
        ElementStartContext ctx = new ElementStartContext();
        hook.start(ctx);
        for (Element child : elements(element.getChildNodes())) {
            MetaClassVisitor visitor = ctx.getChildVisitor(nameOf(child));
            if (visitor != null) {
                visitor.metaClass(ctx, new MetaClass<Object>(loader, child.getTextContent().trim()));
            }
        }
    }

    private Object newInstance(String className) throws ReflectiveOperationException {
        return new MetaClass<Object>(loader, className).newInstance();
    }

    private static ElementName nameOf(Element e) {
        return new ElementName(e.getNamespaceURI(), e.getLocalName());
    }

    private static List<Element> elements(NodeList nodes) {
        List<Element> list = new ArrayList<Element>();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                list.add((Element) nodes.item(i));
            }
        }
        return list;
    }
}
