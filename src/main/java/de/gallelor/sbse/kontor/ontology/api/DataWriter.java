/*
 * Declares write operations that add individuals, their types, and datatype or object property
 * values to a knowledge base. Every method except addActions declares KBContentException, so
 * callers must handle it. KBase hands out an implementation through getDataWriter.
 */
package de.gallelor.sbse.kontor.ontology.api;

import de.gallelor.sbse.kontor.ontology.api.actions.ActionList;
import de.gallelor.sbse.kontor.ontology.api.actions.DataAction;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DataIndividual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichIndividual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions.KBContentException;

public interface DataWriter {
    /**
     * Add a new Individual of type uri to the model.
     */
    public void addIndividual(Individual individual, Concept concept) throws KBContentException;

    /**
     * This overload takes only a RichIndividual, with no separate Concept argument as in the
     * overload above.
     */
    public void addIndividual(RichIndividual individual) throws KBContentException;

    /**
     *
     * Add type to individual
     */
    public void addType(Individual individual, Concept type) throws KBContentException;

    /**
     * Add String representation of value.
     */
    public void addValue(Individual individual, DatatypeProperty dp, Object value) throws KBContentException;

    /**
     * Add target to individual as objectProperty value.
     */
    public void addValue(Individual individual, ObjectProperty op, Individual target) throws KBContentException;

    /**
     * Set a datatypeProperty value of individual.
     */
    public void setValue(Individual individual, DatatypeProperty dp, int value, int newValue) throws KBContentException;

    /**
     * Takes a batch of DataAction entries wrapped in an ActionList; it is the only method here
     * that declares no checked exception.
     */
    public void addActions(ActionList<DataAction> actionList);

    /**
     * Takes a DataIndividual rather than the Individual type that the other methods use.
     */
    public void addEntity(DataIndividual di) throws KBContentException;
}
