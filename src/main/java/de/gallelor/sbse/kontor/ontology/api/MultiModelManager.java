/*
 * Builds a virtual KBase through the KBFactory and passes it the prefix mappings and model infos.
 * setKBFactory must come before createKBase, and createKBase must come before addModelInfo, which
 * dereferences kb.
 */
package de.gallelor.sbse.kontor.ontology.api;

import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.ModelInfo;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.PrefixMapping;

import java.util.List;

public class MultiModelManager extends ModelManager {
	private List<ModelInfo> models;
	private KBFactory kbFactory;
	private List<PrefixMapping> prefixMappings;

	public void setKBFactory(KBFactory kbFactory) {
		this.kbFactory = kbFactory;
	}

	public void setPrefixMappings(List<PrefixMapping> prefixMappings) {
		this.prefixMappings = prefixMappings;
		// The mappings are pushed to kb only if it already exists; otherwise createKBase applies
		// the stored list later.
		if(kb != null) {
			kb.setPrefixMappings(prefixMappings);
		}
	}

	public void createKBase() {
		kb = this.kbFactory.createVirtualKBase();
		if(kb != null) {
			kb.setPrefixMappings(prefixMappings);
		}
	}

	public void addModelInfo(List<ModelInfo> kbInfo) {
		this.kb.addImports(kbInfo);
	}

}
