package de.gallelor.sbse.kontor.ontology.api.datatypes;

@SuppressWarnings("serial")
public class Individual extends KBEntity {

	public Individual() {
		
	}
	
	public Individual(String uri) {
		setURI(uri);
	}
}
