/*
 * Abstract base for annotations, adding nothing to KBEntity.
 */
package de.gallelor.sbse.kontor.ontology.api.datatypes;

@SuppressWarnings("serial")
public abstract class Annotation extends KBEntity {
}
