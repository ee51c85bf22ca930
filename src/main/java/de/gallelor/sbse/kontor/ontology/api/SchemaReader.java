/*
 * Declares read access to the schema of a knowledge base: concepts, their sub- and super-concept
 * relations, and object and datatype properties. Each is found by java.net.URI, listed in full, or
 * listed per concept. KBase.initIndex uses getAllConcepts to rebuild its search index.
 */
package de.gallelor.sbse.kontor.ontology.api;

import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichConcept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichDatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichObjectProperty;

import java.util.List;

public interface SchemaReader {
	public List<Concept> getAllConcepts();

	public List<Concept> getAllConceptsForNS(java.net.URI uri);

	/**
	 * This overload takes the namespace as a String instead of a java.net.URI.
	 */
	public List<Concept> getAllConceptsForNS(String uriString);

	public Concept getConcept(java.net.URI uri);

	/**
	 * The Rich lookups return RichConcept, RichObjectProperty or RichDatatypeProperty instead of
	 * the plain types.
	 */
	public RichConcept getRichConcept(java.net.URI uri);

	public List<Concept> getSubConcepts(java.net.URI uri);

	public List<Concept> getDirectSubConcepts(java.net.URI uri);

	public List<Concept> getSuperConcepts(java.net.URI uri);

	public List<Concept> getDirectSuperConcepts(java.net.URI uri);


	public ObjectProperty getObjectProperty(java.net.URI uri);

	public List<ObjectProperty> getAllObjectProperties();

	/**
	 * Lists the object properties for the concept named by uri; getRichObjectPropertiesForConcept
	 * takes the same argument and returns RichObjectProperty entries.
	 */
	public List<ObjectProperty> getObjectPropertiesForConcept(java.net.URI uri);

	public RichObjectProperty getRichObjectProperty(java.net.URI uri);

	public List<RichObjectProperty> getRichObjectPropertiesForConcept(java.net.URI uri);


	public DatatypeProperty getDatatypeProperty(java.net.URI uri);

	public List<DatatypeProperty> getAllDatatypeProperties();

	public List<DatatypeProperty> getDatatypePropertiesForConcept(java.net.URI uri);

	public RichDatatypeProperty getRichDatatypeProperty(java.net.URI uri);

	public List<RichDatatypeProperty> getRichDatatypePropertiesForConcept(
		java.net.URI uri);
}
