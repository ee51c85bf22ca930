/*
 * Individual bundled with its type and three property-value maps, which AddIndividualAction can
 * hand to the data writer in a single call. The maps start empty rather than null, are keyed by
 * property objects and hold a set of values per property. Getters return the stored maps
 * themselves, so callers can fill them in place; setters replace a map wholesale.
 */
package de.gallelor.sbse.kontor.ontology.api.datatypes;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RichIndividual extends Individual {

	/*
	 * - the individual itself
	 * - the type of the individuals
	 * - all object property statements with individuals pointing to the individual
	 * - all datatype property statements
	 */
	private Concept type;
	/**
	 * Values are typed Object, so one property's set can mix values of different Java types.
	 * Lookups depend on how KBEntity or its ancestors define equals and hashCode.
	 */
	private Map<DatatypeProperty, Set<Object>> datatypePropertyValues = new HashMap<DatatypeProperty, Set<Object>>();
	private Map<ObjectProperty, Set<Individual>> objectPropertyValuesFrom = new HashMap<ObjectProperty, Set<Individual>>();
	private Map<ObjectProperty, Set<Individual>> objectPropertyValuesTo = new HashMap<ObjectProperty, Set<Individual>>();

	/**
	 * Passes the URI to Individual, which stores it via setURI; type stays null until setType is
	 * called.
	 */
	public RichIndividual(String string) {
		super(string);
	}

	public Map<DatatypeProperty, Set<Object>> getDatatypePropertyValues() {
		return datatypePropertyValues;
	}

	public void setDatatypePropertyValues(Map<DatatypeProperty, Set<Object>> datatypePropertyValues) {
		this.datatypePropertyValues = datatypePropertyValues;
	}

	public Map<ObjectProperty, Set<Individual>> getObjectPropertyValuesFrom() {
		return objectPropertyValuesFrom;
	}

	public void setObjectPropertyValuesFrom(Map<ObjectProperty, Set<Individual>> objectPropertyValuesFrom) {
		this.objectPropertyValuesFrom = objectPropertyValuesFrom;
	}

	public Map<ObjectProperty, Set<Individual>> getObjectPropertyValuesTo() {
		return objectPropertyValuesTo;
	}

	public void setObjectPropertyValuesTo(Map<ObjectProperty, Set<Individual>> objectPropertyValuesTo) {
		this.objectPropertyValuesTo = objectPropertyValuesTo;
	}

	/**
	 * @return the type
	 */
	public Concept getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(Concept type) {
		this.type = type;
	}
}
