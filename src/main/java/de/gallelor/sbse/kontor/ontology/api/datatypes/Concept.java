/*
 * Knowledge-base concept, optionally created directly from its URI.
 */
package de.gallelor.sbse.kontor.ontology.api.datatypes;

@SuppressWarnings("serial")
public class Concept extends KBEntity {

	
	public Concept() {
		
	}
	
	public Concept(String uri) {
		setURI(uri);
	}
}
