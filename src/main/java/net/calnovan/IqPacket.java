/*
 * Builds the XML text of an iq stanza that wraps a query element and a caller-supplied list of
 * RequestParam children. Callers set to, namespace and elements before calling toXml; type
 * defaults to "set". toXml checks them, fills in the iq and query attributes, writes everything
 * through a fresh XmlBuilder and caches the result in xml. After the first successful toXml the
 * cached text is returned unchanged, so later setter calls have no effect.
 */
package net.calnovan;

import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.util.RandomStringGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class IqPacket extends Stanza {

	private String to;
	private String namespace;
	private String from;
	private   String type="set";
	private RequestParam iqElement;
	private RequestParam queryElement;
	private ArrayList elements;
	
	/**
	 * Length of the random id placed on the iq element by the constructor.
	 */
	private final int idLength=10;
	
	public IqPacket() {
		super();
		this.iqElement=new RequestParam("iq");
		this.queryElement=new RequestParam("query");
		iqElement.setAttributes(this.createIdAttributes());
		queryElement.setAttributes(this.createNamespaceAttributes());
	}



	public  void setType(String type) {
		this.type=type;
	}

	public  void setTo(String  to){
		this.to=to;
	}
	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}
	public void  setElements(ArrayList  elems){
		elements=elems;
	}

   
    private HashMap  createIdAttributes(){
    	HashMap  map=new HashMap();
    	map.put("id",RandomStringGenerator.getInstance().nextId(this.idLength));    
    	return map;
    }
    
    private HashMap  createNamespaceAttributes(){
    	HashMap  map=new HashMap();
    	// Placeholder only; toXml overwrites xmlns with the namespace before writing.
    	map.put("xmlns","");    
    	return map;
    }

	public String toXml() {
		try {
		// Cache hit: returns the text built earlier and ignores any setters called since.
		if (!TextUtils.isEmpty(this.xml)) {
			return xml;
		}
               //判断不能为空的属性是否为空
                    if(TextUtils.isEmpty(to)){
                    	// Checked exceptions raised here escape through sneakyThrow even though
                    	// toXml declares none, so callers receive them unwrapped.
                    	throw  new  Exception("iq中的to属性不能为空");
                    }
                    if(TextUtils.isEmpty(namespace)){
                    	throw new Exception("query中的ns属性不能为空");
                    }
                    
                    // Attributes go into the maps created in the constructor. A later build after
                    // a failed one overwrites the same keys.
                    this.iqElement.getAttributes().put("to", this.to);
                    if(!TextUtils.isEmpty(this.from)){
                    this.iqElement.getAttributes().put("from", this.from);
                    }
                    this.iqElement.getAttributes().put("type", this.type);
                    this.queryElement.getAttributes().put("xmlns", this.namespace);
		if (elements == null) {
			throw new Exception("节点队列不能为空，请调用'setTagList'设置节点队列");
		}
		// The builder exists only for this call; it is reset and dropped once the text is copied
		// out.
		xmlBuilder = new XmlBuilder();
		writeBody();
		this.xml=new String(xmlBuilder.getXml());
		xmlBuilder.reset();
		xmlBuilder = null;
		return xml;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

            private void writeBody(){
            	
            	this.writeHeaders();
            	// Non-block params are closed right after they are written. Block params stay
            	// open, so each later element is written inside the most recent open block.
            	for (Iterator iterator = elements.iterator(); iterator.hasNext();) {
    				RequestParam requestParam = (RequestParam) iterator.next();
    				boolean self = !requestParam.isBlock();
    				writeElement(requestParam, self);
    			}
    			// Issues one closeTag per block param, then two more for query and iq. Example: [A
    			// block, B leaf, C block] opens A, writes and closes B, opens C, then issues four
    			// closeTag calls.
    			for (Iterator iterator = elements.iterator(); iterator.hasNext();) {
    				RequestParam requestParam = (RequestParam) iterator.next();
    				if (requestParam.isBlock()) {
    					xmlBuilder.closeTag();
    				}
    			}
    			 //头节点和query关闭，
                //<iq to=''from=' ' type=''></iq> 
                xmlBuilder.closeTag();
                xmlBuilder.closeTag();
                
            }
            private void writeHeaders() {
            	
    			this.writeElement(this.iqElement, false);
    			this.writeElement(this.queryElement, false);
    			
    		}

            /**
             * Attribute order follows HashMap iteration, not insertion order. Keys and values are
             * cast to String, so values of any other type throw ClassCastException. Text, if any,
             * is appended after the attributes.
             */
            private void writeElement(RequestParam requestParam, boolean self) {
    			if (requestParam != null) {
    				xmlBuilder.openTag(requestParam.getName());
    				Map attributes = requestParam.getAttributes();
    				if (attributes != null && attributes.size() > 0) {
    					Set<Map.Entry> set = attributes.entrySet();
    					for (Map.Entry entry : set) {
    						xmlBuilder.addAttribute((String)entry.getKey(), (String)entry.getValue());
    					}
    				}
                    if (!TextUtils.isEmpty(requestParam.getText())) {
                    	 xmlBuilder.appendText(requestParam.getText());
                    }
    				
    				if (self) {
    					xmlBuilder.closeTag(); //self close tag	
    				}
    			}
    		}

            // 原样抛出受检异常
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            	// The generic cast lets a checked Throwable be thrown from a method that declares
            	// none. The RuntimeException return type only lets callers write throw
            	// sneakyThrow(t).
            	throw (T) thrown;
            }

}
