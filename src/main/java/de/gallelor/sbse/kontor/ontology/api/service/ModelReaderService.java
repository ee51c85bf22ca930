package de.gallelor.sbse.kontor.ontology.api.service;

import de.gallelor.sbse.kontor.ontology.api.datatypes.Annotation;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichConcept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichDatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichIndividual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichObjectProperty;

import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * Read-only access to the model. Every lookup takes a URI key; the prefix lookup is the only one
 * that takes a String.
 */
public interface ModelReaderService {

	/**
	 * Method to query the namespace submitting the prefix of the name space in the short form.
	 * @return the namespace for the prefix
	 */
	public String getNamespaceForPrefix(String key);

	// Concept
	/**
	 * Method to return list of all Concept's
	 * @return
	 */
	public List<Concept> getAllConcepts();

	/**
	 * Method to return list of all Concepts for the specified URI
	 * @return
	 */
	public List<Concept> getAllConceptsForNS(URI namespace);

	/**
	 * Method to return KB entity of Concept
	 * @return
	 */
	public Concept getConcept(URI key);
	/**
	 * Method to return DataReader entity of Rich Concept for the provided Concept key.
	 * @param key
	 * @return
	 */
	public RichConcept getRichConcept(URI key);
	/**
	 * Method to return List of sub Concepts for given URI
	 * @return
	 */
	public List<Concept> getSubConcepts(URI key);

	/**
	 * Method to return list of direct sub Concepts for given URI
	 * @return
	 */
	public List<Concept> getDirectSubConcepts(URI key);

	/**
	 * Method to return List of super Concepts for given URI
	 * @return
	 */
	public List<Concept> getSuperConcepts(URI key);

	/**
	 * Method to return list of direct super Concepts for URI
	 * @return
	 */
	public List<Concept> getDirectSuperConcepts(URI key);


	/**
	 * Method to return all the individuals available in KB
	 * @return
	 */
	public List<Individual> getAllIndividuals();

	/**
	 * Method to return all the List of individuals for a Concept
	 * @param conceptKey URI for the concept
	 * @return
	 */
	public List<Individual> getIndividualsOfType(URI conceptKey);

	/**
	 * Method to return {@link Individual} resource for the URI
	 * @return
	 */
	public Individual getIndividual(URI key);

	/**
	 * Returns the rich form of the individual for the URI, as getRichConcept does for concepts.
	 */
	public RichIndividual getRichIndividual(URI key);


	/**
	 * Returns every type of the individual, where getDirectTypesOfIndividual returns only its
	 * direct types.
	 */
	public List<Concept> getAllTypesOfIndividual(URI key);
	/**
	 * Method to return list of direct types of the key.
	 * @return
	 */
	public List<Concept> getDirectTypesOfIndividual(URI key);


	// Object property


	/**
	 * Method to return list of object property available in KB
	 * @return
	 */
	public List<ObjectProperty> getAllObjectProperties();

	/**
	 * Returns the object properties tied to the concept given by the URI;
	 * getRichObjectPropertiesForConcept returns the rich form.
	 */
	public List<ObjectProperty> getObjectPropertiesForConcept(URI key);
	/**
	 * Method to return ObjectProperty instance that can be used to obtain richer information for an object property.
	 * {@link RichObjectProperty}
	 * @param key
	 * @return
	 */
	public RichObjectProperty getRichObjectProperty(URI key);
	/**
	 * Method to return list of RichObjectProperty instances that can be used to obtain richer information for an object property.
	 * {@link RichObjectProperty}
	 * @param key
	 * @return
	 */
	public List<RichObjectProperty> getRichObjectPropertiesForConcept(URI key);
	//Datatype property


	/**
	 * Method to return list of Data property available in KB
	 * @return
	 */
	public List<DatatypeProperty> getAllDatatypeProperties();


	/**
	 * Method to return list of Data property for a concept
	 * @return
	 */
	public List<DatatypeProperty> getDatatypePropertiesForConcept(URI key);
	/**
	 * Method to return RichDatatypeProperty resource that can be used to obtain richer information for a datatype property.
	 * {@link RichDatatypeProperty}
	 * @param key
	 * @return
	 */
	public RichDatatypeProperty getRichDatatypeProperty(URI key);

	/**
	 * Method to return list of RichDatatypeProperty resouces that can be used to obtain richer information for a datatype property.
	 * {@link RichDatatypeProperty}
	 * @param key
	 * @return
	 */
	public List<RichDatatypeProperty> getRichDatatypePropertiesForConcept(
			URI key);
	/**
	 * The method returns Resource type {@link DatatypeProperty} or Resource {@link ObjectProperty}.
	 * It is not a simple resource and thus has been marked here as Rich resource.
	 * @param key
	 * @return
	 */
	public KBEntity getRichResource(URI key);

	/**
	 * The method returns generic Resource type {@link DatatypeProperty} or Resource {@link ObjectProperty}.
	 * @param key
	 * @return
	 */
	public KBEntity getResource(URI key);


	// Annotations
	/**
	 * Multiple annotation on same URI are possible. Method is functional equivalent to getAnnotationsOfTypes
	 * except that the return value in different.
	 * This method returns list of annotations.
	 * @param entity
	 * @return
	 */
	public List<Annotation> getAnnotationsForKBEntity(URI entity);

	/**
	 * Multiple annotation on same URI are possible. Method is functional equivalent to getAnnotationsForKBEntity
	 * except that the return value in map with ontology property or {@link DatatypeProperty} and associated annotations.
	 * @param key
	 * @return
	 */
	public Map<Concept,List<Annotation>> getAnnotationsOfTypes(URI key);
	/**
	 * Method to return list of resource with the given annotation
	 * @param annotation {@link Concept} of annotation
	 * @return
	 */
	public List<KBEntity> getAnnotatedKBEntities(URI annotation);
	/**
	 * Method to return list of resource with the given annotation
	 * @param annotation {@link Concept} of anntation
	 * @param value value of the annotation
	 * @return
	 */
	public List<KBEntity> getAnnotatedKBEntitiesWithValue(URI annotation,
			Object value);
}
