/*
 * Declares the write side of the ontology model: schema additions for concepts, sub-concept links
 * and properties with domain and range lists; instance data as individuals, types, property
 * values, whole entities or action lists; and a flush call. Every adder except the one-argument
 * addConcept and addActions declares KBContentException.
 */
package de.gallelor.sbse.kontor.ontology.api.service;

import de.gallelor.sbse.kontor.ontology.api.actions.ActionList;
import de.gallelor.sbse.kontor.ontology.api.actions.DataAction;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DataIndividual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichIndividual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions.KBContentException;

import java.util.List;

/**
 * The interface to write in the OWL ontology.
 *
 */

public interface ModelWriterService {

    // write to model
    public void addConcept(Concept concept);

    public void addConcept(Concept concept, Concept superconcept)
            throws KBContentException;

    /**
     * Takes the sub-concept first and the super-concept second, the same order as the two-argument
     * addConcept.
     */
    public void addSuperConcept(Concept conceptSub, Concept conceptSuper)
            throws KBContentException;

    public void addObjectProperty(ObjectProperty prop, List<Concept> domain, List<Concept> range)
            throws KBContentException;

    public void addDatatypeProperty(DatatypeProperty prop, List<Concept> domain)
            throws KBContentException;

    public void addIndividual(Individual individual, Concept concept) throws KBContentException;

    public void addIndividual(RichIndividual individual)
            throws KBContentException;

    public void addType(Individual individual, Concept concept) throws KBContentException;

    /**
     * The two addValue overloads split on property kind: a datatype property takes any Object as
     * its value, while an object property takes another Individual.
     */
    public void addValue(Individual individual, DatatypeProperty prop, Object value)
            throws KBContentException;

    public void addValue(Individual individual, ObjectProperty prop, Individual value)
            throws KBContentException;

    /**
     * Dump of data into ontology
     */

    public void addActions(ActionList<DataAction> actions);

    public void addEntity(DataIndividual entity) throws KBContentException;

    /**
     * Flushes the written data.
     */
    public void flush();
}
