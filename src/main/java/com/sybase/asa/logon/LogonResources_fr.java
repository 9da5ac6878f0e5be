/*
 * Supplies the French text for the logon and connection screens as a two-column table that pairs a
 * lookup key with its translated string, handed out through getContents. A key is either the
 * English wording itself, such as "Cancel" or "Database file:", or a symbolic name, such as
 * "NoServerAddressRemedy" or "FDSN_PROFILE". The second column holds the French text for that key.
 * The table is built once when the class is initialised, and the same array is returned on every
 * call.
 */
package com.sybase.asa.logon;

/**
 * Only the table is defined here; any lookup behaviour comes from LogonResourcesBase. A row
 * matches only when its key equals the requested key character for character. That includes the
 * leading tab in keys such as "\tUser={0}", the trailing colon in "User:" and the ellipsis in
 * "Find...". Adding a French string therefore means copying the exact key text into a new row of
 * _contents and putting the translation beside it.
 */
public class LogonResources_fr extends LogonResourcesBase {
	static final Object[][] _contents = {
			{ "ADAPTIVE_SERVER_ANYWHERE", "Adaptive Server Anywhere" },
			{ "OK", "OK" },
			{ "Cancel", "Annuler" },
			{ "Help", "Aide" },
			{ "Connect", "Connexion" },
			{ "User:", "ID &utilisateur :" },
			{ "Password:", "&Mot de passe :" },
			{ "Database name:", "Nom de la &base de donn\u00e9es :" },
			{ "Database file:", "&Fichier de base de donn\u00e9es :" },
			{ "Server name:", "Nom du s&erveur :" },
			{ "Search network for database servers",
					"Rec&hercher les serveurs de base de donn\u00e9es sur le r\u00e9seau" },
			{ "jConnect 5", "&jConnect 5" },
			{ "JDBC-ODBC bridge", "Pil&ote JDBC iAnywhere" },
			{ "Data Source Names", "Noms des sources de donn\u00e9es" },
			{ "Database", "Base de donn\u00e9es" },
			{ "Server", "Serveur" },
			{ "Start line:", "&Ligne de d\u00e9marrage :" },
			{ "&Browse...", "Pa&rcourir..." },
			{ "Start database automatically",
					"&D\u00e9marrer la base de donn\u00e9es automatiquement" },
			{ "Stop database after last disconnect",
					"Fermer la base de do&nn\u00e9es \u00e0 la derni\u00e8re d\u00e9connexion" },
			{ "Advanced", "Avanc\u00e9" },
			{
					"Enter connection parameters, one per line, in the form \"name=value\"",
					"&Entrez les param\u00e8tres de connexion, un par ligne, sous la forme \"nom=valeur\"" },
			{ "Looking for servers...",
					"Recherche des serveurs en cours..." }, { "Name", "Nom" },
			{ "Address", "Adresse" }, { "Port", "Port" },
			{ "Find Servers", "Rechercher les serveurs" },
			{
					"The following values are used to identify yourself to the database",
					"Les valeurs suivantes servent \u00e0 vous identifier aupr\u00e8s de la base de donn\u00e9es" },
			{
					"The following values are the network address of the database server",
					"Les valeurs suivantes correspondent \u00e0 l'"
							+ "adresse r\u00e9seau du serveur de la base :" },
			{
					"You can use default connection values stored in a profile.",
					"Vous pouvez utiliser les valeurs de connexion par d\u00e9faut stock\u00e9es dans un profil" },
			{ "None", "Au&cun" },
			{ "ODBC Data Source Name", "&Nom de la source de donn\u00e9es ODBC" },
			{ "FDSN_PROFILE", "Fichier de source de &donn\u00e9es ODBC" },
			{ "Identification", "Identification" },
			{ "Database key:", "Cl\u00e9 de cr&yptage :" },
			{ "Connection name:", "Nom de la conne&xion :" },
			{ "ODBCAdminToolTip", "Ouvrir l'Administrateur de source de donn\u00e9es" },
			{ "SupplyUIDAndPWD", "Indi&quer l'ID utilisateur et le mot de passe" },
			{ "UseIntegratedLogin", "Utiliser le login int\u00e9&gr\u00e9" },
			{
					"The following information identifies the database server",
					"Les informations suivantes identifient le serveur de base de donn\u00e9es" },
			{
					"The following information identifies the database",
					"Les informations suivantes identifient la base de donn\u00e9es" },
			{ "Select a JDBC driver",
					"S\u00e9lectionnez un pilote JDBC" },
			{ "Database File", "Fichier de base de donn\u00e9es" },
			{ "ODBC Data Source File",
					"Fichier de source de donn\u00e9es ODBC" },
			{ "Database Files (*.db)", "Fichiers de base de donn\u00e9es" },
			{ "Find...", "Re&chercher..." },
			{ "Error", "Erreur" },
			{
					"Not enough information was given to identify the database server.",
					"Informations insuffisantes pour se connecter \u00e0 la"
							+ " base de donn\u00e9es ou la d\u00e9marrer" },
			{ "Missing JDBC driver", "Pilote JDBC manquant" },
			{ "Classpath", "Chemin d'acc\u00e8s aux classes" },
			{ "The JDBC driver could not be loaded.",
					"Le pilote JDBC n'a pas pu \u00eatre charg\u00e9." },
			{ "Select a different driver and try again.",
					"S\u00e9lectionnez un pilote diff\u00e9rent"
							+ " et essayez \u00e0 nouveau." },
			{ "Could not connect to the database",
					"Impossible de se connecter \u00e0 la base de donn\u00e9es." },
			{
					"NoServerAddressRemedy",
					"Pour vous connecter \u00e0 un serveur, entrez le nom ou l\'"
							+ "adresse r\u00e9seau du serveur dans le champ \"Nom du serveur\".  Si"
							+ " vous vous connectez \u00e0 un serveur local, vous pouvez laisser"
							+ " ce champ vide, mais vous devez sp\u00e9cifier un fichier de base de"
							+ " donn\u00e9es ou d\'abord d\u00e9marrer le serveur vous-m\u00eame." },
			{
					"NoServerAddressODBCRemedy",
					"La source de donn\u00e9es que vous avez s\u00e9lectionn\u00e9e ne contient"
							+ " pas de nom de serveur. Entrez le nom ou l'adresse r\u00e9seau du"
							+ " serveur dans le champ \"Nom du serveur\".  Si"
							+ " vous vous connectez \u00e0 un serveur local, vous pouvez laisser"
							+ " ce champ vide, mais vous devez sp\u00e9cifier un fichier de base de"
							+ " donn\u00e9es ou d\'abord d\u00e9marrer le serveur vous-m\u00eame." },
			{ "ErrServerNotFound",
					"Le serveur de base de donn\u00e9es est introuvable." },
			{ "ErrServerNotFoundRemedy",
					"V\u00e9rifiez que le nom dans le champ \"Nom du serveur\""
							+ " a \u00e9t\u00e9 saisi correctement" + " et que le serveur"
							+ " de base de donn\u00e9es a d\u00e9marr\u00e9." },
			{
					"ErrServerNotFoundODBCRemedy",
					"V\u00e9rifiez que la source de donn\u00e9es ODBC du nom"
							+ " de serveur ou que le fichier de" + " source de donn\u00e9es"
							+ " ont \u00e9t\u00e9 saisis correctement."
							+ " Si la source de donn\u00e9es ODBC ne contient pas un nom"
							+ " de serveur,"
							+ " vous devrez en fournir un" + " dans le champ"
							+ " \"Nom du serveur\"." },
			{ "Could not start the database engine", "Impossible de d\u00e9marrer un moteur de base de donn\u00e9es" },
{ "CouldNotStartDatabaseEngineRemedy", "Si vous vous connectez \u00e0 une base de"
					
							+ " donn\u00e9es d\u00e9j\u00e0 d\u00e9marr\u00e9e, v\u00e9rifiez que le nom dans le"
							+ " champ \"Nom de la base de donn\u00e9es\" a \u00e9t\u00e9 saisi"
							+ " correctement. Si vous d\u00e9marrez"
							+ " une nouvelle base de donn\u00e9es, v\u00e9rifiez que dans"
							+ " le champ \"Fichier de base de donn\u00e9es\" le nom de fichier et le"
							+ " chemin d'acc\u00e8s sont corrects." },
			{ "CouldNotStartDatabaseRemedy",
					"Soit le serveur n'a pas pu trouver" + " le fichier sp\u00e9cifi\u00e9,"
							+ " soit ce n'est pas un fichier de base de donn\u00e9es,"
							+ " soit il est corrompu, soit il est dans" + " un ancien format."
							+ " N\'oubliez pas que les chemins de fichier doivent \u00eatre"
							+ " corrects sur la machine o\u00f9 le serveur est ex\u00e9cut\u00e9." },
			{
					"RequestStartStopDenied",
					"Vous n'avez pas l\'autorisation"
							+ " de d\u00e9marrer ou d\'interrompre une base de donn\u00e9es"
							+ " sur le serveur. L\'autorisation requise est d\u00e9termin\u00e9e"
							+ " sur la ligne de commande du serveur."
							+ " Si la base de donn\u00e9es est en cours"
							+ " d\'ex\u00e9cution, vous avez peut-\u00eatre"
							+ " mal saisi le nom de la base de donn\u00e9es." },
			{ "You must give a user name.",
					"Vous devez fournir un nom d'utilisateur." },
			{ "Connection refused.", "Connexion refus\u00e9e." },
			{
					"IntegrateLoginsNotAllowedRemedy",
					"La source de donn\u00e9es que vous avez sp\u00e9cifi\u00e9e est configur\u00e9e pour utiliser l\'"
							+ "ID utilisateur de Windows pour se connecter"
							+ " \u00e0 la base de donn\u00e9es.  Cela n'est pas"
							+ " support\u00e9. S\u00e9lectionnez une source de donn\u00e9es qui"
							+ " n'utilise pas de logins int\u00e9gr\u00e9s et essayez"
							+ " \u00e0 nouveau." },
			{ "UnknownODBCDataSource",
					"La routine de gestion du pilote ODBC n'a pas pu trouver la"
							+ " source de donn\u00e9es." },
			{
					"UnknownODBCDataSourceRemedy",
					"V\u00e9rifiez que le nom de source de donn\u00e9es"
							+ " (ou nom du fichier de source de donn\u00e9es) a \u00e9t\u00e9"
							+ " confirm\u00e9 correctement." },
			{ "DamagedInstall",
					"Cette erreur peut se produire si votre logiciel de base de"
							+ " donn\u00e9es n'a pas \u00e9t\u00e9 install\u00e9 correctement ou s'il"
							+ " est corrompu." },
			{ "\tError code={0}", "\tCode d'erreur={0}" },
			{ "\tSQL state={0}", "\tEtat SQL={0}" },
			{ "\tUser={0}", "\tUtilisateur={0}" },
			{ "\tPassword={0}", "\tMot de passe={0}" },
			{ "\t{0}={1}", "\t{0}={1}" },
			{ "Connection parameters:",
					"Param\u00e8tres de connexion :" },
			{ "Invalid user ID or password.",
					"Le mot de passe ou l'ID utilisateur est incorrect." },
			{ "Help could not be displayed.",
					"Impossible d'afficher l'aide." },
			{
					"ErrMustGiveDSNOrFDSN",
					"Vous devez indiquer un nom de source de donn\u00e9es"
							+ " ou un fichier de source de donn\u00e9es lorsque"
							+ " vous utilisez le pilote JDBC iAnywhere." },
			{ "The ODBC data source file could not be found.",
					"Impossible de trouver le fichier de source de donn\u00e9es ODBC." },
			{ "CouldNotOpenODBCAdmin",
					"Impossible d\'ouvrir l\'Administrateur"
							+ " de source de donn\u00e9es ODBC.\n{0}" },
			{ "CouldNotLoadDBLIB",
					"Erreur ! Impossible de charger"
							+ " la biblioth\u00e8que DBLIB.\n\nCette erreur peut se"
							+ " produire si l\'installation d\'Adaptive Server Anywhere"
							+ " est corrompue.\nVous ne pouvez pas"
							+ " rechercher les serveurs de base de donn\u00e9es." },
			{ "Show only ASA data sources",
					"Afficher les &sources de donn\u00e9es ASA uniquement" },
			{ "Name", "Nom" }, { "Driver", "Pilote" } };

	/**
	 * Returns the static table itself rather than a copy, so every call, on any instance, yields
	 * the same array object and all callers share its rows. Rows come back in declaration order.
	 * The key "Name" appears twice, once near "Looking for servers..." and once in the last row,
	 * and both times its value is "Nom".
	 */
	public Object[][] getContents() {
		// No null or empty case can arise here. _contents is assigned in its declaration, so the
		// class initialiser has fully built it before any instance of this class exists to call
		// the method.
		return _contents;
	}
}
