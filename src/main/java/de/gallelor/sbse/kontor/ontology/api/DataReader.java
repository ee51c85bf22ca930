/*
 * Declares read access to the individuals of a knowledge base and to the concepts that type them,
 * with most lookups keyed by java.net.URI. KBase hands out an implementation through
 * getDataReader.
 */
package de.gallelor.sbse.kontor.ontology.api;

import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichIndividual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions.KBContentException;

import java.util.List;

public interface DataReader {
	public List<Individual> getAllIndividuals();

	public List<Individual> getIndividualsOfType(java.net.URI uri);

	public Individual getIndividual(java.net.URI uri);

	public RichIndividual getRichIndividual(java.net.URI uri);

	public List<Concept> getAllTypesOfIndividual(java.net.URI uri);

	public List<Concept> getDirectTypesOfIndividual(java.net.URI uri);

        /**
         * This lookup takes the individual and the property as plain strings, returns an int, and
         * may throw KBContentException.
         */
        public int getValue(String individual, String property) throws KBContentException; 
}
