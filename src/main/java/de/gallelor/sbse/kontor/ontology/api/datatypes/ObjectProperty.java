package de.gallelor.sbse.kontor.ontology.api.datatypes;

@SuppressWarnings("serial")
public class ObjectProperty extends KBEntity {

	public ObjectProperty() {
		
	}
	
	public ObjectProperty(String uri) {
		setURI(uri);
	}
}
