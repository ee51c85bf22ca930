package de.gallelor.sbse.kontor.ontology.api;

import de.gallelor.sbse.kontor.ontology.api.datatypes.Annotation;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;

import java.util.List;
import java.util.Map;

/**
 * Read-side access to annotations attached to knowledge-base entities, each lookup keyed by a URI.
 */
public interface AnnotationReader {


	/**
	 * returns annotations of an uri.
	 *
	 */
	public List<Annotation> getAnnotationsForKBEntity(java.net.URI uri);




    /**
     * return annotated entities.
     */
    public List<KBEntity> getAnnotatedKBEntities(java.net.URI classUri);




    /**
     * return annotated entities with the given value.
     */
    public List<KBEntity> getAnnotatedKBEntitiesWithValue(java.net.URI classUri, Object value);

    /**
     * Groups annotations by the concept they belong to, for entities under the given class URI.
     */
    public Map<Concept, List<Annotation>> getAnnotationsOfTypes(java.net.URI classUri);

}
