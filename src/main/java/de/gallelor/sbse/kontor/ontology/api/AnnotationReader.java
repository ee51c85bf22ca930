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
    public List<KBEntity> getAnnotatedKBEntities(java.net.URI annotationUri);




    /**
     * return annotated entities with the given value.
     */
    public List<KBEntity> getAnnotatedKBEntitiesWithValue(java.net.URI annotationUri, Object value);

    /**
     * Groups the annotations of the entity's types by the type they belong to.
     */
    public Map<Concept, List<Annotation>> getAnnotationsOfTypes(java.net.URI entityUri);

}
