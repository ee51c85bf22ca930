package de.gallelor.sbse.kontor.ontology.api.deprecated;

import de.gallelor.sbse.kontor.ontology.api.actions.ModelAction;

import java.util.List;

/**
 * Both overloads apply ontology changes described as ModelAction objects.
 */
public interface NewModelWriterService {

	/**
	 * Change model with multiple ontology changes
	 * @param actions list of ontology changes
	 */
	public void changeModel(List<ModelAction> actions);
	
	/**
	 * Change model with one ontology change
	 * @param action the ontology change
	 */
	public void changeModel(ModelAction action);
	
}
