/*
 * Supplies the French texts for the logon dialog. ResourceBundle.getBundle picks this class for a
 * French locale and chains ASEResources to it as the parent. Keys found here win, and
 * ASEResourcesBase.get falls back to the English table for the rest. getContents hands
 * ListResourceBundle a {key, text} table keyed by the ASEResourcesBase constants.
 */
package com.sybase.ase.logon;

/**
 * Must stay public with a no-argument constructor, here the implicit one, because
 * ResourceBundle.getBundle instantiates it by reflection.
 */
public class ASEResources_fr extends ASEResourcesBase
{

    /**
     * ListResourceBundle builds its lookup from this shared static table, so every instance reads
     * the same rows.
     */
    public Object[][] getContents() 
    {
        return _contents;
    }

    /**
     * Several texts contain lone apostrophes, as in d'hôte, l'adresse and d'utilisateur. Through
     * get they come back unchanged. Through getFormatted, doubleUpSQ first turns each apostrophe
     * into '' so MessageFormat prints a single apostrophe. In ABOUT_SERVER_NAME this also keeps
     * the quote in d'hôte from opening a quoted run that would leave {0} in "{0}:5001" unreplaced.
     * Like the German table, this one has no rows for AGENT_PORT_NUMBER, SETTINGS,
     * FILTERS_APPLIED, DISCOVERY_SETTINGS, FILTERS, ERR_NO_SERVERS_FOUND or
     * ERR_NO_SERVERS_FOUND_OR_MATCH, so those keys show English text. Its ERR_DISCOVERY_FAILED has
     * no placeholder, so a passed argument does not appear.
     */
    static final Object[][] _contents =
        new Object[][]
                     {
                         {OK, "OK"},
                         {CANCEL, "Annuler"},
                         {HELP, "Aide"},
                         {CONNECT, "Connecter"},
                         {ADAPTIVE_SERVER_ENTERPRISE, "Adaptive Server Enterprise"},
                         {IDENTIFICATION, "Identification"},
                         {ABOUT_USERID, "Les valeurs suivantes permettent au serveur de vous identifier."},
                         {USER, "ID &utilisateur :"},
                         {PASSWORD, "Mot de &passe :"},
                         {ABOUT_SERVER_INFO, "Indiquez la façon dont vous voulez vous connecter au serveur."},
                         {ABOUT_SERVER_NAME,
                             "Sélectionnez un nom de serveur ou entrez un nom d'hôte et un numéro de port "
                              +"en les séparant par le signe \":\" ; par exemple, \"{0}:5001\". Cliquez sur \"Rechercher...\" "
                             +"pour identifier les autres applications ASE actives sur votre réseau."},
                         {ABOUT_CHAR_LANG, "Vous pouvez éventuellement indiquer le jeu de caractères et la langue utilisés par cette connexion."},
                         {SERVER_NAME, "Nom du &serveur :"},
                         {FIND, "Rec&hercher..."},
                         {FIND_SERVERS, "Serveurs recherchés - {0}"},
                         {FINDING_SERVERS, "Recherche de serveurs en cours..."},
                         {TABLE_NAME_LABEL, "Nom"},
                         {TABLE_HOST_PORT_LABEL, "Hôte:Port"},
                         {TABLE_PLATFORM_OS_LABEL, "Plate-forme/OS"},
                         {TABLE_STATUS_LABEL, "Etat"},
                         {TABLE_VERSION_LABEL, "Version"},
                         {HOST_NAME, " Nom de l'hôte : "},
                         {PORT_NUMBER, " Numéro du port : "},
                         {CHARACTER_SET, "Jeu de &caractères :"},
                         {LANGUAGE, "&Langue :"},
                         {ADVANCED, "Avancé"},
                         {ADVANCED_TEXT, "&Entrez les paramètres de connexion, un par ligne, sous la forme \"nom=valeur\""},
                         {DEFAULT, "(par défaut)"},
                         {CHINESE, "Chinois"},
                         {FRENCH, "Français"},
                         {GERMAN, "Allemand"},
                         {JAPANESE, "Japonais"},
                         {KOREAN, "Coréen"},
                         {POLISH, "Polonais"},
                         {PORTUGESE, "Portugais"},
                         {SPANISH, "Espagnol"},
                         {THAI, "Thaï"},
                         {ENGLISH, "Anglais"},
                         // error messages
                         {ERR_ERROR, "Erreur"},
                         {ERR_NOT_ENOUGH_INFO_TO_CONNECT,
                             "Les informations fournies sont insuffisantes pour vous connecter au serveur."},
                         {ERR_MISSING_JDBC_DRIVER, "Il manque le pilote JDBC"},
                         {ERR_CLASSPATH, "Chemin d'accès aux classes :"},
                         {ERR_COULD_NOT_LOAD_JDBC_DRIVER, "Impossible de charger le pilote JDBC."},
                         {ERR_COULD_NOT_CONNECT, "Connexion au serveur impossible."},
                         {ERR_NO_SERVER_ADDRESS_REMEDY,
                             "Pour vous connecter au serveur, entrez le nom ou l'adresse réseau "
                                + "du serveur dans le champ \"Nom du serveur\"."},
                         {ERR_SERVER_NOT_FOUND, "Le serveur est introuvable."},
                         {ERR_SERVER_NOT_FOUND_REMEDY,
                             "Vérifiez que le nom indiqué dans le champ \"Nom du serveur\" est "
                                 +"correct et que le serveur est actif."},
                         {ERR_NO_USERID, "Vous devez indiquer un nom d'utilisateur."},
                         {ERR_CONNECTION_REFUSED, "Connexion refusée."},
                         {ERR_DAMAGED_INSTALL, "Cette erreur peut survenir si votre "
                             +"logiciel de base de données n'est pas installé correctement"
                             +" ou s'il est endommagé."},
                         {ERR_DETAILS_ERROR_CODE, "\tCode d'erreur={0}"},
                         {ERR_DETAILS_SQL_STATE,  "\tEtat SQL={0}"},
                         {ERR_DETAILS_USER,       "\tUtilisateur={0}"},
                         {ERR_DETAILS_PASSWORD,   "\tMot de passe={0}"},
                         {ERR_DETAILS_CONNECTION_PARM, "\t{0}={1}"},
                         {ERR_DETAILS_CONNECTION_PARMS, "Paramètres de connexion :"},
                         {ERR_INVALID_UID_OR_PWD, "Mot de passe ou ID utilisateur incorrect."},
                         {ERR_HELP_NOT_INITIALIZED, "Impossible d'afficher l'aide."},
                         {SERVER_DISCOVERY,              "Recherche de serveurs"},
                         {INVALID_SERVER_NAME,       "Nom de serveur incorrect."},
                         {ERR_DISCOVERY_FAILED,          "Impossible de rechercher les serveurs. Assurez-vous que les paramètres de recherche de serveurs sont corrects."},
                     };
}
