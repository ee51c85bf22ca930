/*
 * Contract for changing single property values of an individual: adding a datatype or object
 * value, replacing one old value with a new one, deleting one value, or deleting every value of
 * one property.
 */
package de.gallelor.sbse.kontor.ontology.api.deprecated;

import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;

public interface ModelWriter_old {

	public void createDatatypePropertyForSubject(Individual subject,
			DatatypeProperty dp, String value);

	public void createObjectPropertyForSubject(Individual subject,
			DatatypeProperty dp, Individual object);

	public void modifyDatatypePropertyOfSubject(Individual subject,
			DatatypeProperty dp, String oldValue, String newValue);

	public void deleteDatatypePropertyOfSubject(Individual subject,
			DatatypeProperty dp, String value);

	public void deleteAllDatataypePropertiesOfSubject(Individual subject,
			DatatypeProperty dp);
}
