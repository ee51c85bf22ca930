/*
 * Keeps a prefix-to-namespace map and a namespace-to-prefix map, so lookups work in both
 * directions.
 */
package de.gallelor.sbse.kontor.ontology.api;

import java.util.HashMap;

public class NamespaceContext {
	HashMap<String, String> prefixMappings = new HashMap<String,String>(); 
	HashMap<String, String> nsMappings = new HashMap<String,String>(); 
	
	
	/**
	 * Writes to both maps at once; either getter returns null for a key that was never passed
	 * here.
	 */
	public void setPrefixForNS(String prefix, String ns){
		prefixMappings.put(prefix, ns);
		nsMappings.put(ns, prefix);
	}
	
	public String getNSForPrefix(String prefix){
		return prefixMappings.get(prefix);
	}
	
	public String getPrefixForNS(String ns){
		return nsMappings.get(ns);
	}
}
