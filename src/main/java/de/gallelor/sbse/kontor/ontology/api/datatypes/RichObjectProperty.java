package de.gallelor.sbse.kontor.ontology.api.datatypes;

import java.util.List;

public class RichObjectProperty extends ObjectProperty {

	private List<Concept> domainConcepts;
	private List<Concept> rangeConcepts;

	public RichObjectProperty(String uri) {
		super(uri);
	}

	/**
	 * @return the domainConcepts
	 */
	public List<Concept> getDomainConcepts() {
		return domainConcepts;
	}

	/**
	 * @param domainConcepts the domainConcepts to set
	 */
	public void setDomainConcepts(List<Concept> domainConcepts) {
		this.domainConcepts = domainConcepts;
	}

	/**
	 * @return the rangeConcepts
	 */
	public List<Concept> getRangeConcepts() {
		return rangeConcepts;
	}

	/**
	 * @param rangeConcepts the rangeConcepts to set
	 */
	public void setRangeConcepts(List<Concept> rangeConcepts) {
		this.rangeConcepts = rangeConcepts;
	}
}
