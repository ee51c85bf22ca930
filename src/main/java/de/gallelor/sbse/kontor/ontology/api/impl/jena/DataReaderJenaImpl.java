/*
 * Reads individuals, their types and their property values from the shared OntModel and turns them
 * into the API's Individual, Concept and RichIndividual objects. Results pass through
 * standardFilter with filterDrop, which hides blank nodes and vocabulary terms. Concepts and
 * properties are resolved through the knowledge base's schema reader, so only ones it knows
 * appear. Absence is signalled differently per method: getIndividual and getRichIndividual return
 * null, the type queries return null instead of an empty list, the individual lists come back
 * empty, and getValue throws KBContentException.
 */
package de.gallelor.sbse.kontor.ontology.api.impl.jena;

import com.hp.hpl.jena.ontology.OntResource;
import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;

import de.gallelor.sbse.kontor.ontology.api.DataReader;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichIndividual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions.KBContentException;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataReaderJenaImpl extends AbstractJenaOntModel implements
        DataReader {

	@Override
	public Individual getIndividual(URI uri) {
		// Jena returns null unless the URI is an individual in the model. Blank nodes and
		// individuals without a URI also give null here.
		com.hp.hpl.jena.ontology.Individual indiv = model.getIndividual(uri
				.toString());
		Individual individual = null;
		if (indiv != null && !indiv.isAnon() && indiv.getURI() != null) {
			individual = new Individual(indiv.getURI());
			setAdditionalEntityAttributes(individual);
		}
		return individual;
	}

	@Override
	public List<Individual> getAllIndividuals() {
		// filterDrop removes blank-node individuals and individuals in the vocabulary namespaces
		// before any conversion.
		Iterator allIndividuals = model
				.listIndividuals().filterDrop(standardFilter);
		List<Individual> result = new ArrayList<Individual>();
		while (allIndividuals.hasNext()) {
			com.hp.hpl.jena.ontology.Individual individual = (com.hp.hpl.jena.ontology.Individual) allIndividuals
					.next();
			if (individual != null) {
				result.add(new Individual(individual.getURI()));
			}
		}

		// Id, namespace and label are filled in a single pass after the whole list is built.
		setAdditionalEntityAttributes(result);
		return result;
	}

	@Override
	public List<Concept> getAllTypesOfIndividual(URI uri) {
		List<Concept> result = null;
		OntResource ontResource = model.getOntResource(model.getResource(uri
				.toString()));
		if (ontResource != null) {
			result = new ArrayList<Concept>();
			// With direct set to false, Jena also lists non-direct types, such as superclasses the
			// model infers. Vocabulary classes are dropped by the filter, and types the schema
			// reader does not know are skipped.
			for (Resource resource : (List<Resource>) ontResource.listRDFTypes(false).filterDrop(
					standardFilter)
					.toList()) {
				Concept type = kBase.getSchemaReader().getConcept(
						URI.create(resource.getURI()));
				if (type != null) {
					result.add(type);
				}
			}
		}
		// result is still null when no resource is found, and null is returned then too.
		if (result != null && result.size() > 0) {
			return result;
		}
		return null;
	}

	@Override
	public List<Concept> getDirectTypesOfIndividual(URI uri) {
		List<Concept> result = null;
		OntResource ontResource = model.getOntResource(model.getResource(uri
				.toString()));
		if (ontResource != null) {
			result = new ArrayList<Concept>();
			// Works like getAllTypesOfIndividual but passes true for direct, so only the most
			// specific types are kept.
			for (Resource resource : (List<Resource>) ontResource.listRDFTypes(true)
					.filterDrop(standardFilter).toList()) {
				if (resource.getURI() != null) {
					Concept type = kBase.getSchemaReader().getConcept(
							URI.create(resource.getURI()));
					if (type != null) {
						result.add(type);
					}
				}
			}
		}
		// result is still null when no resource is found, and null is returned then too.
		if (result != null && result.size() > 0) {
			return result;
		}
		return null;
	}

	@Override
	public List<Individual> getIndividualsOfType(URI uri) {
		// Collecting into a Set removes duplicate individuals, so the list follows the set's
		// iteration order rather than the model's.
		Set<com.hp.hpl.jena.ontology.Individual> individuals = model
				.listIndividuals(model.getResource(uri.toString()))
				.filterDrop(standardFilter).toSet();
		List<Individual> result = new ArrayList<Individual>();
		for (com.hp.hpl.jena.ontology.Individual individual : individuals) {
			result.add(new Individual(individual.getURI()));
		}
		setAdditionalEntityAttributes(result);
		return result;
	}


	public RichIndividual NEWgetRichIndividual(URI uri) {

		RichIndividual indi = new RichIndividual(uri.toString());

		return indi;
	}

	//
	// RicherResource methods
	//

	@Override
	public RichIndividual getRichIndividual(URI uri) {
		// Returns null when the URI is not an individual in the model.
		com.hp.hpl.jena.ontology.Individual ind = model.getIndividual(uri
				.toString());
		if (ind == null) {
			return null;
		}
		RichIndividual result = new RichIndividual(uri.toString());
		setAdditionalEntityAttributes(result);

		// object properties are modeled as sets of entities
		// datatype properties are modeled as sets of literal values
		Map<DatatypeProperty, Set<Object>> datatypeValues = new HashMap<DatatypeProperty, Set<Object>>();
		Map<ObjectProperty, Set<Individual>> objectValuesTo = new HashMap<ObjectProperty, Set<Individual>>();
		// rdf:type statements belong to the RDF namespace and are dropped here; the type is set
		// separately at the end.
		List<Statement> list = ind.listProperties().filterDrop(standardFilter)
				.toList();
		for (Statement statement : list) {
			Property predicate = statement.getPredicate();

			// All values of the predicate are fetched at once, so a predicate with three values is
			// processed on each of its three statements. The shared sets and reused keys below
			// stop those repeats from multiplying the result.
			List<RDFNode> values = ind.listPropertyValues(predicate).toList();

			// Check whether predicate is object property
			ObjectProperty objectProperty = kBase.getSchemaReader()
					.getObjectProperty(URI.create(predicate.getURI()));
			if (objectProperty != null) {
				Set<Individual> connectedEntities = new HashSet<>();
				// Keys are matched by equals through containsKBEntity, so repeated statements of
				// one predicate share one key instance and one value set instead of overwriting
				// each other.
				ObjectProperty existingProperty = (ObjectProperty) containsKBEntity(
						objectValuesTo.keySet(), objectProperty);
				// If property is already contained in the map, reuse it
				if (existingProperty != null) {
					objectProperty = existingProperty;
					connectedEntities = objectValuesTo.get(objectProperty);
				}
				for (RDFNode valueNode : values) {
					// Only resource values that are named individuals in the model are collected;
					// literals and other resources are ignored for object properties.
					if (valueNode.isResource()) {
						com.hp.hpl.jena.ontology.Individual resource = model
								.getIndividual(valueNode.as(Resource.class).getURI());
						if (resource != null && resource.getURI() != null) {
							Individual valueRI = getIndividual(URI
									.create(resource.getURI()));
							if (valueRI == null) {
								log.error(" null! " + resource.getURI());
							}
							KBEntity existingEntity = containsKBEntity(
									connectedEntities, valueRI);
							if (existingEntity == null) {
								connectedEntities.add(valueRI);
							}
						}
					}
				}
				objectValuesTo.put(objectProperty, connectedEntities);
			} else if (model.getDatatypeProperty(predicate.getURI()) != null) {
				Set<Object> literalValues = new HashSet<>();
				for (RDFNode valueNode : values) {
					if (valueNode.isLiteral()) {
						literalValues.add(valueNode.as(Literal.class).getValue());
					}
				}
				datatypeValues.put(kBase.getSchemaReader()
						.getDatatypeProperty(URI.create(predicate.getURI())),
						literalValues);
			}
		}
		result.setDatatypePropertyValues(datatypeValues);
		result.setObjectPropertyValuesTo(objectValuesTo);

		// statements pointing to this individual give the incoming object property values
		List<Statement> iList = model.listStatements(null, null, ind)
				.filterDrop(standardFilter).toList();
		// Incoming links are keyed by the predicate of the pointing statement, with the subjects
		// as values. Only predicates declared as object properties in the model count.
		Map<ObjectProperty, Set<Individual>> objectValuesFrom = new HashMap<ObjectProperty, Set<Individual>>();
		for (Statement statement : iList) {
			Property inverseProperty = statement.getPredicate();
			if (inverseProperty.isURIResource()) {
				ObjectProperty objectProperty = null;
				if (model.getObjectProperty(inverseProperty.getURI()) != null) {
					objectProperty = kBase.getSchemaReader().getObjectProperty(
							URI.create(inverseProperty.getURI()));
					Set<Individual> relatedEntities;
					// A key is added only once a subject resolves to a named individual, so a
					// property whose subjects never resolve gets no entry.
					if (!objectValuesFrom.containsKey(objectProperty)) {
						relatedEntities = new HashSet<>();
						Individual entity = getIndividual(URI
								.create(statement.getSubject().getURI()));
						if (entity != null) {
							relatedEntities.add(entity);
							objectValuesFrom
									.put(objectProperty, relatedEntities);
						}
					} else {
						relatedEntities = objectValuesFrom.get(objectProperty);
						Individual entity = getIndividual(URI
								.create(statement.getSubject().getURI()));
						if (entity != null) {
							relatedEntities.add(entity);
							objectValuesFrom
									.put(objectProperty, relatedEntities);
						}
					}
				}
			}
		}
		result.setObjectPropertyValuesFrom(objectValuesFrom);

		// getRDFType(true) returns a single direct type, and Jena does not specify which one when
		// there are several. The Concept carries only the URI, without id, namespace or label.
		Resource rdfType = ind.getRDFType(true);
		if (rdfType != null) {
			result.setType(new Concept(rdfType.getURI()));
		}
		return result;
	}


	/**
	 * Returns the int value of the given property on the given individual.
	 */
	@Override
	public int getValue(String individual, String property)
			throws KBContentException {
		// The individual must be given as a full URI. A missing individual or a missing value is
		// reported as KBContentException.
		com.hp.hpl.jena.ontology.Individual ind = model.getIndividual(individual);
		if (ind == null) {
			throw new KBContentException("Individual " + individual
					+ " does not exist yet");
		}
		// When the property has several values, Jena returns one of them without a defined choice.
		RDFNode value = ind.getPropertyValue(model.getProperty(property));
		if (value == null) {
			throw new KBContentException("No value found...");
		}
		// The value must be a literal whose lexical form reads as an int; otherwise Jena throws an
		// unchecked exception instead of KBContentException.
		return value.as(Literal.class).getInt();
	}

}
