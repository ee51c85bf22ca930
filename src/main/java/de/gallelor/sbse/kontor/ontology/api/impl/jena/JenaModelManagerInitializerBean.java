/*
 * Bean wired through setters: setInitModels makes the model manager create its knowledge base and
 * register the given model descriptions, so setModelManager must be called before it.
 */
package de.gallelor.sbse.kontor.ontology.api.impl.jena;

import de.gallelor.sbse.kontor.ontology.api.MultiModelManager;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.ModelInfo;

import java.util.List;

public class JenaModelManagerInitializerBean {

	private MultiModelManager modelManager;
	
	private List<ModelInfo> modelInfos;
	
	public void setModelManager(MultiModelManager modelManager) {
		this.modelManager = modelManager;
	}
	
	public void setInitModels(List<ModelInfo> modelInfos) {
		this.modelInfos = modelInfos;
		
		modelManager.createKBase();
		modelManager.addModelInfo(modelInfos);
		
	}
	
	
	
}
