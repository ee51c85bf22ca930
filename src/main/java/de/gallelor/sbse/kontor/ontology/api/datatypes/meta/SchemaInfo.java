/*
 * Subtype of ModelInfo that adds no fields or behaviour of its own.
 */
package de.gallelor.sbse.kontor.ontology.api.datatypes.meta;

public class SchemaInfo extends ModelInfo {
}
