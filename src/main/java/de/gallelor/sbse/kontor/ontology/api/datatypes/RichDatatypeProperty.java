package de.gallelor.sbse.kontor.ontology.api.datatypes;

import java.util.List;

public class RichDatatypeProperty extends DatatypeProperty {

	private List<Concept> domainConcepts;
	private List<String> dataRange;
	
	public RichDatatypeProperty(String uri) {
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
	 * @return the dataRange
	 */
	public List<String> getDataRange() {
		return dataRange;
	}

	/**
	 * @param dataRange the dataRange to set
	 */
	public void setDataRange(List<String> dataRange) {
		this.dataRange = dataRange;
	}
}
