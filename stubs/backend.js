// Stand-in for the Quavera back end: node stubs/backend.js FILE [PORT] serves FILE, {"module": {"Class": [objects]}}:
// GET /module/Class[/count]?q=[attr == "value"]: the matching objects [or their count]; else 400.
const data = JSON.parse(require('fs').readFileSync(process.argv[2]));
require('http').createServer((request, response) => {
	const url = new URL(request.url, 'http://localhost');
	const [, module, name, count] = url.pathname.split('/');
	const query = url.searchParams.get('q');
	const match = /^(\w+) *== *"(.*)"$/.exec(query);
	const found = data[module]?.[name]?.filter(object => !match || object[match[1]] === match[2]);
	response.writeHead(found && (match || !query) ? 200 : 400);
	response.end(JSON.stringify(count ? found?.length : found));
}).listen(process.argv[3] || 8080, 'localhost', () => console.log('listening'));
