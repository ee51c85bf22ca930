/*
 * Adds classes, subclass links, object properties and datatype properties to the ontology model
 * obtained through kBase.getOntModel(), identifying each one by the URI carried in the API value
 * objects. Methods that link to existing classes look each one up first and throw
 * KBContentException naming the missing URI. Checks and creation are interleaved, so a failure
 * partway through can leave the changes already made in the model.
 */
package de.gallelor.sbse.kontor.ontology.api.impl.jena;

import com.hp.hpl.jena.ontology.OntClass;

import de.gallelor.sbse.kontor.ontology.api.SchemaWriter;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions.KBContentException;

import java.util.List;

/**
 * Writes to the Schema of the Knowledge Base.
 * 
 */
public class SchemaWriterJenaImpl extends AbstractJenaOntModel implements
		SchemaWriter {

	public void addConcept(Concept concept) {
		// Creates the class with no parents and without an existence check; the model holds
		// statements as a set, so calling this again for the same URI adds nothing new.
		kBase.getOntModel().createClass(concept.getURI());
	}

	public void addConcept(Concept concept, Concept superConcept)
			throws KBContentException {
		// The super class is checked before anything is created, so a missing super concept leaves
		// the model unchanged.
		OntClass exSuperClass = kBase.getOntModel().getOntClass(
				superConcept.getURI());

		if (exSuperClass == null) {
			throw new KBContentException("Entity " + superConcept.getURI()
					+ " does not exist in KB");
		}

		OntClass newClass = kBase.getOntModel().createClass(concept.getURI());
		// setSuperClass replaces any super classes the class already had, whereas addSuperConcept
		// adds one more.
		newClass.setSuperClass(exSuperClass);
	}

	public void addDatatypeProperty(DatatypeProperty datatypeProperty,
			List<Concept> domain) throws KBContentException {
		// The property is created before any domain concept is checked, so an exception for a
		// later domain leaves the property and the domains added so far in the model; an empty
		// domain list creates a property with no domain.
		com.hp.hpl.jena.ontology.DatatypeProperty prop = kBase.getOntModel()
				.createDatatypeProperty(datatypeProperty.getURI());

		for (Concept curDomain : domain) {
			OntClass exDomain = kBase.getOntModel().getOntClass(
					curDomain.getURI());
			if (exDomain == null) {
				throw new KBContentException("Entity " + curDomain.getURI()
						+ " does not exist in KB");
			} else {
				prop.addDomain(exDomain);
			}
		}
	}

	public void addObjectProperty(ObjectProperty objectProperty,
			List<Concept> domain, List<Concept> range)
			throws KBContentException {
		com.hp.hpl.jena.ontology.ObjectProperty prop = kBase.getOntModel()
				.createObjectProperty(objectProperty.getURI());

		for (Concept curDomain : domain) {
			OntClass exDomain = kBase.getOntModel().getOntClass(
					curDomain.getURI());
			if (exDomain == null) {
				throw new KBContentException("Entity " + curDomain.getURI()
						+ " does not exist in KB");
			} else {
				prop.addDomain(exDomain);
			}
		}

		// Ranges are checked only after every domain has been added, so a missing range concept
		// still leaves the property with its full domain.
		for (Concept curRange : range) {
			OntClass exRange = kBase.getOntModel().getOntClass(
					curRange.getURI());
			if (exRange == null) {
				throw new KBContentException("Entity " + curRange.getURI()
						+ " does not exist in KB");
			} else {
				prop.addRange(exRange);
			}
		}
	}

	public void addSuperConcept(Concept concept, Concept superConcept)
			throws KBContentException {
		OntClass exClass = kBase.getOntModel().getOntClass(concept.getURI());

		if (exClass == null) {
			throw new KBContentException("Entity " + concept.getURI()
					+ " does not exist in KB");
		}

		OntClass exSuperClass = kBase.getOntModel().getOntClass(
				superConcept.getURI());

		if (exSuperClass == null) {
			throw new KBContentException("Entity " + superConcept.getURI()
					+ " does not exist in KB");
		}

		// Both classes are known to exist at this point, and the new link is added alongside any
		// existing super classes.
		exClass.addSuperClass(exSuperClass);
	}
}
