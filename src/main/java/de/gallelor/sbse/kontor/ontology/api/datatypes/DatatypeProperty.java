package de.gallelor.sbse.kontor.ontology.api.datatypes;

@SuppressWarnings("serial")
public class DatatypeProperty extends KBEntity {

	public DatatypeProperty() {
		
	}
	
	public DatatypeProperty(String uri) {
		setURI(uri);
	}
}
